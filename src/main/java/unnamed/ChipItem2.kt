/*
 * Holds a chip's text and background color as an Int; two chips are equal only when both fields
 * match, and the hash combines them in that order.
 */
package unnamed

class ChipItem2(val text: String, val backgroundColor: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChipItem2) return false

        if (text != other.text) return false
        if (backgroundColor != other.backgroundColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result =
            31 * result + backgroundColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChipItem(text=$text, backgroundColor=$backgroundColor)"
    }
}
