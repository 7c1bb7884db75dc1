/*
 * Reads a number and a flag from an untyped item.
 */
package unnamed

interface EntryReader {
    fun numberOf(item: Any): Int

    fun flagOf(item: Any): Boolean
}
