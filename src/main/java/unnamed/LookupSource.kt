/*
 * Resolves a LookupKey to a value of any type, possibly null.
 */
package unnamed

interface LookupSource {
    fun lookup(key: LookupKey): Any?
}
