/*
 * Holds two nullable values compared with equals. matches tests a store and query against them
 * without building a second pair.
 */
package unnamed

class ObjectPair(
    val first: Any?,
    val second: Any?
) {

    fun matches(store: Any?, query: Any?): Boolean {
        return store == first && query == second
    }

    override fun equals(other: Any?): Boolean {
        if (other is ObjectPair) {
            if (first == other.first) {
                if (second == other.second) {
                    return true
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // A null member adds 0, so a pair of null and x hashes to x.hashCode().
        val result = (first?.hashCode() ?: 0) * 31
        return result + (second?.hashCode() ?: 0)
    }
}
