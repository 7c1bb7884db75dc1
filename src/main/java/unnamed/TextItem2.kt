package unnamed

data class TextItem2(
    val text: HeaderContent
) : AlertItem2(itemId = TextItemId) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so subclasses never compare equal.
        if (javaClass != other?.javaClass) return false

        other as TextItem2

        if (itemId != other.itemId) return false
        if (text != other.text) return false

        return true
    }

    // The item id never changes, so its part of the hash is a constant.
    override fun hashCode(): Int {
        // Must stay consistent with equals, which compares only the item id and text.
        return text.hashCode() - 1160956591
    }

    override fun toString(): String {
        // Reports the constant item id, matching the fixed id passed to the superclass.
        return "Text(itemId=$TextItemId, text=$text)"
    }
}
