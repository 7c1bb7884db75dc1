/*
 * Holds a button's text, colours, stroke, progress state and key as a data class whose hashCode
 * and toString are written by hand, so they also cover a body-declared margin and a fixed ripple
 * colour resource.
 */
package unnamed

import com.ralletix.spareroomuk.R

data class ButtonItem3(
    val text: String?,
    val textColor: Int,
    val backgroundTint: Int,
    val showProgressBar: Boolean,
    val strokeColor: Int? = null,
    val strokeWidth: Int? = null,
    val progressBarTint: Int = R.color.white_to_swamp,
    val key: ActivityResult? = null,
) {

    /**
     * Declared outside the constructor, so it is always null here and is left out of the generated
     * equals, copy and componentN functions.
     */
    val horizontalMargin: Int? = null

    // The ripple colour is fixed, so it only appears here and in toString.
    override fun hashCode(): Int {
        // Each field is folded in with a multiplier of 31 in the order shown, and a null field
        // adds 0.
        var result = text?.hashCode() ?: 0
        result = result * 31 + textColor.hashCode()
        result = result * 31 + backgroundTint.hashCode()
        result = result * 31 + R.color.gallery_to_mirage.hashCode()
        result = result * 31 + showProgressBar.hashCode()
        result = result * 31 + (strokeColor?.hashCode() ?: 0)
        result = result * 31 + (strokeWidth?.hashCode() ?: 0)
        result = result * 31 + (horizontalMargin?.hashCode() ?: 0)
        result = result * 31 + progressBarTint.hashCode()
        result = result * 31 + (key?.hashCode() ?: 0)
        return result
    }

    /**
     * The label reads ButtonItem, and rippleColor is written as a fixed number rather than taken
     * from a property.
     */
    override fun toString(): String =
        "ButtonItem(text=$text, textColor=$textColor, backgroundTint=$backgroundTint, rippleColor=2131099789, showProgressBar=$showProgressBar, strokeColor=$strokeColor, strokeWidth=$strokeWidth, horizontalMargin=$horizontalMargin, progressBarTint=$progressBarTint, key=$key)"
}
