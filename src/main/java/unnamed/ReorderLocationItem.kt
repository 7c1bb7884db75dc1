/*
 * A GroupItem with the fixed id "0" that carries a loading flag. Equality and hashing depend only
 * on that flag.
 */
package unnamed

class ReorderLocationItem(
    val loading: Boolean
) : GroupItem("0") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReorderLocationItem) return false
        return loading == other.loading
    }

    /**
     * Since Boolean has two hash codes, exactly two hash values occur, one for each flag value.
     */
    override fun hashCode(): kotlin.Int = loading.hashCode() + 1488

    override fun toString(): kotlin.String = "LocationItem(id=0, loading=$loading)"
}
