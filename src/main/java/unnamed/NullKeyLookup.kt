/*
 * A lookup whose find returns null for every key.
 */
package unnamed

object NullKeyLookup : KeyedLookup() {
    override fun find(key: LookupKey): Any? {
        return null
    }
}
