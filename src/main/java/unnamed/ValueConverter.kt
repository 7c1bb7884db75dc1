/*
 * Maps any value, null included, to another value or to null.
 */
package unnamed

interface ValueConverter {
    fun convert(o: Any?): Any?
}
