package unnamed

import android.graphics.drawable.Drawable

/** A colour of the label colour picker: its value, its code, whether it is picked, and its swatch. */
class ColorOption(val color: Int, val code: String, val selected: Boolean) {
    var drawable: Drawable? = null
}
