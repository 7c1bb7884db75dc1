/*
 * List item of the country-text item type that carries header text, with value equality on the
 * item id and the text.
 */
package unnamed

class CountryTextItem(
    val text: HeaderContent,
) : BadgeItem2(ItemTypes.COUNTRY_TEXT) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CountryTextItem) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (text != other.text) {
            return false
        }
        return true
    }

    /**
     * Items with equal text share this hash whatever their id.
     */
    override fun hashCode(): Int {
        return 31 * ItemTypes.COUNTRY_TEXT.hashCode() + text.hashCode()
    }

    override fun toString(): String {
        return "Text(itemId=$id, text=$text)"
    }
}
