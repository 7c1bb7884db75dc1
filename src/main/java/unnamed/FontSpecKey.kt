/*
 * Equality and hash code depend only on key, so two instances holding equal Bounds match as map or
 * set keys.
 */
package unnamed

class FontSpecKey(
    val key: Bounds,
) : ViewFinder(0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontSpecKey) return false

        val n = other

        if (key != n.key) return false

        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
