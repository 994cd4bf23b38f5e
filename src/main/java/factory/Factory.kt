package factory

/**
 * Supplies an untyped object on each get() call.
 */
interface Factory {
    fun get(): Any
}
