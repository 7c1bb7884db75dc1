/*
 * Turns a background description into a GradientDrawable with colours, optional per-corner radii
 * and an optional stroke, resolving each resource in the view's context.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat

/** Builds the drawable [factory] describes, resolving its colour and size resources in this view's context. */
fun View.gradientDrawable(factory: BackgroundDrawableFactory): GradientDrawable = GradientDrawable().apply {
    // A null colour id becomes 0, which is fully transparent.
    val resolved = factory.colors.map { if (it == null) 0 else ContextCompat.getColor(context, it) }
    // One colour gives a solid fill, and several give a gradient.
    if (resolved.size == 1) setColor(resolved[0]) else colors = resolved.toIntArray()
    factory.corners?.let {
        // Each corner takes an x and a y radius, in the order top-left, top-right, bottom-right,
        // bottom-left.
        cornerRadii = floatArrayOf(
            it.topLeft, it.topLeft, it.topRight, it.topRight,
            it.bottomRight, it.bottomRight, it.bottomLeft, it.bottomLeft,
        )
    }
    factory.stroke?.let {
        setStroke(resources.getDimensionPixelSize(it.widthRes), ContextCompat.getColor(context, it.colorRes))
    }
}
