package unnamed

import com.ralletix.spareroomuk.R
import java.io.Serializable

class ButtonItem4(
    /**
     * Text to be show in the button.
     */
    val text: String,
    /**
     * Drawable resource to be shown as an icon.
     */
    val icon: Int,
    /**
     * Show/hide the loading indicator.
     */
    val showProgress: Boolean,
    /**
     * [ActionKey] to be dispatched when the item is clicked.
     */
    val key: ActionKey?
) : Serializable {

    /**
     * Listener attached to the button.
     */
    var listener: ClickAction2? = null

    /**
     * The listener is left out of equality and hash, so items with different listeners still
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonItem4) return false
        if (text != other.text) return false
        if (icon != other.icon) return false
        if (showProgress != other.showProgress) return false
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + icon
        // These resource ids are constants, so they add the same amount to every hash and do not
        // change which items are equal.
        result = 31 * result + R.color.dust_grey_to_tower_grey
        result = 31 * result + R.color.dust_grey_to_tower_grey
        result = 31 * result + R.color.gallery_to_mirage
        result = 31 * result + showProgress.hashCode()
        result = 31 * result + (key?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ButtonItem(text=$text, icon=$icon, iconColor=${R.color.dust_grey_to_tower_grey}, " +
            "textColor=${R.color.dust_grey_to_tower_grey}, rippleColor=${R.color.gallery_to_mirage}, " +
            "showProgress=$showProgress, key=$key)"

}
