/*
 * A settings list row for an urgent info button. It equals another row only when both the fixed
 * Button item id and the text match.
 */
package unnamed

class UrgentInfoButtonItem(val text: String) : SettingsListItem(
    itemId = Button,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrgentInfoButtonItem) return false
        if (itemId != other.itemId) return false
        if (text != other.text) return false
        return true
    }

    /**
     * The hash mixes itemId and then text with a multiplier of 31, matching equals.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    /**
     * The printed name leaves out the Item suffix of the class name.
     */
    override fun toString(): String {
        return "UrgentInfoButton(itemId=$itemId, text=$text)"
    }
}
