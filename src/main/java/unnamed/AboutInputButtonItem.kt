/*
 * Holds a list item that pairs an identifier with input layout data, and gives it value equality
 * over both fields, a matching hash and a readable string form.
 */
package unnamed

class AboutInputButtonItem(
    val itemId: Any,
    val button: InputLayoutData
) : AboutSeekersListItem(itemId) {

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is AboutInputButtonItem) {
            return false
        }

        if (this.itemId != other.itemId) {
            return false
        }

        if (this.button != other.button) {
            return false
        }

        return true
    }

    /**
     * Hashes are combined with the multiplier 31, so equal items always share a hash; hashes 2 and
     * 5 give 67.
     */
    override fun hashCode(): Int =
        this.itemId.hashCode() * 31 + this.button.hashCode()

    override fun toString(): String =
        "InputButton(" +
                "itemId=" + this.itemId +
                ", button=" + this.button +
                ")"
}
