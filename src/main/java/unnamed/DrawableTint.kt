package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Drawables tinted with a colour resource.
 */
object DrawableTint {
    fun tinted(@DrawableRes id: Int, context: Context, @ColorRes tint: Int): Drawable? =
        ResourceUtils.getDrawable(id, context, tint)
}

/** A drawable of this view's context tinted with a colour resource. */
fun android.view.View.getTintedDrawable(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable? =
    ResourceUtils.getDrawable(drawableRes, context, colorRes)
