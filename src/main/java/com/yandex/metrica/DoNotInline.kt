/*
 * Declares a parameterless marker annotation, kept at runtime by Kotlin's default retention.
 */
package com.yandex.metrica

annotation class DoNotInline
