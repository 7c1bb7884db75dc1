/*
 * Immutable colour choice with a mutable drawable slot. Equality and hashing use only the colour
 * string, the selected flag and the background colour, so two items that differ only in drawable
 * count as the same.
 */
package unnamed

import android.graphics.drawable.Drawable

class ColorItem(backgroundColor: Int, color: String, selected: Boolean) {
    /**
     * colorName and colorValue both hold the same constructor string, so comparing colorValue
     * alone also covers colorName.
     */
    val colorName: String = color
    val colorValue: String = color
    val selected: Boolean = selected
    val backgroundColor: Int = backgroundColor
    /**
     * Left out of equals, hashCode and toString, so setting a drawable never changes how an item
     * compares.
     */
    var drawable: Drawable? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorItem) return false
        val that = other
        val otherColor = that.colorValue
        if (colorValue != otherColor) return false
        if (selected != that.selected) return false
        return backgroundColor == that.backgroundColor
    }

    override fun hashCode(): Int {
        // Uses the same three fields that equals compares, so equal items get equal hashes.
        val partial = HashUtils.combineHash(colorValue.hashCode() * 31, 31, selected)
        return backgroundColor.hashCode() + partial
    }

    override fun toString(): String {
        return StringUtils2.appendField(StringBuilder("Color(color=").append(colorValue).append(", selected=").append(selected).append(", backgroundColor="), backgroundColor, ")")
    }
}
