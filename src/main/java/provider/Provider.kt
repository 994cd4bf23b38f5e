/*
 * Declares a typed supplier, usable as a lambda because it is a fun interface.
 */
package provider

fun interface Provider<T> {
    fun get(): T
}
