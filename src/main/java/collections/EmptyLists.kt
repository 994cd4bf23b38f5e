/*
 * Shares one empty list, exposed to Java as a static field.
 */
package collections

object EmptyLists {
    @JvmField
    val EMPTY_LIST: List<Nothing> = emptyList()
}
