/*
 * Supplies a set of strings as an array on request.
 */
package unnamed

interface StringArraySource {
    fun stringValues(): Array<String>
}
