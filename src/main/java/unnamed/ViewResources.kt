/*
 * Extension helpers that read a view's dimensions, attribute strings, colour state lists and
 * tinted drawables from its resources and context, plus an invisibility setter and a text setter.
 */
package unnamed

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * All three dimension helpers give the same value, rounded to whole pixels by
 * getDimensionPixelSize.
 */
fun View.dimen(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun View.dimenPx(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun View.dimenPixels(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

/**
 * Keeps the view's space in the layout, as hide does.
 */
fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Reads only attrs at index, giving null when that attribute is not set.
 */
fun View.stringAttr(attrs: TypedArray, index: Int): String? = attrs.getString(index)

fun TypedArray.getTypedString(index: Int): String? = getString(index)

fun View.colorStateList(@ColorRes id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)

fun TextView.setTextResource(@StringRes id: Int) {
    setText(id)
}

/**
 * Loading and tinting are left to ResourceUtils.getDrawable, which gets colorRes as given, null
 * included.
 */
fun View.getTintedDrawable(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int?): Drawable? =
    ResourceUtils.getDrawable(drawableRes, context, colorRes)
