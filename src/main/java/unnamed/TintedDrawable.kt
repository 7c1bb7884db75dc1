/*
 * Builds a drawable tinted with a colour resource, resolving both resources through the holder's
 * item view context.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.tintedDrawable(@DrawableRes drawableId: Int, @ColorRes colourId: Int): Drawable =
    ViewUtils.createTintedDrawable(drawableId, itemView.context, colourId)
