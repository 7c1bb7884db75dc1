/*
 * Static wrappers that pass their view on to the view extensions, ContextCompat or ResourceUtils.
 * Several names lead to the same call, so callers may use any of them and get the same result.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * View helpers called as static functions, each taking the view as its first argument.
 */
object ViewUtils2 {

    /**
     * show and visible both set VISIBLE.
     */
    fun show(view: View) = view.show()

    fun visible(view: View) = view.show()

    /**
     * hide and invisible both set INVISIBLE, keeping the view's layout space; gone frees that
     * space.
     */
    fun hide(view: View) = view.hide()

    fun invisible(view: View) = view.hide()

    fun gone(view: View) = view.gone()

    /**
     * color, getColor and resolveColor all end in ResourceUtils.getColor; resolveColor takes a
     * context instead of a view.
     */
    fun color(view: View, @ColorRes id: Int): Int = view.color(id)

    fun getColor(view: View, @ColorRes id: Int): Int = view.color(id)

    fun resolveColor(context: Context, @ColorRes id: Int): Int = ResourceUtils.getColor(context, id)

    /**
     * tintList returns this same value by calling it.
     */
    fun colorStateList(view: View, @ColorRes id: Int): ColorStateList? =
        ContextCompat.getColorStateList(view.context, id)

    fun tintList(view: View, @ColorRes id: Int): ColorStateList? = colorStateList(view, id)

    /**
     * Both dimension wrappers round to whole pixels through getDimensionPixelSize.
     */
    fun dimenPx(view: View, @DimenRes id: Int): Int = view.getDimensionPixelSize(id)

    fun dimensionPixelSize(view: View, @DimenRes id: Int): Int = view.getDimensionPixelSize(id)

    /**
     * Loaded with no tint, unlike getTintedDrawable, which hands its tint to ResourceUtils.
     */
    fun backgroundDrawable(view: View, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(view.context, id)

    fun getTintedDrawable(view: View, @DrawableRes id: Int, @ColorRes tint: Int?): Drawable? =
        ResourceUtils.getDrawable(id, view.context, tint)

    /**
     * The string of the styled attribute at [index], or null when it is not set.
     */
    fun readString(view: View, attributes: TypedArray, index: Int): String? = attributes.getString(index)

    /**
     * args are spread into ResourceUtils.getString as separate arguments.
     */
    fun formatString(view: View, @StringRes id: Int, vararg args: Any?): String =
        ResourceUtils.getString(view.context, id, *args)
}
