/*
 * Tints a drawable resource with a color resource and puts it at the text's start edge.
 */
package unnamed

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/** Shows [drawable], tinted with [color], at the start of this text. */
fun TextView.setTintedDrawable(@DrawableRes drawable: Int, @ColorRes color: Int) {
    // Mutating keeps the tint off other views sharing the cached drawable; a missing resource
    // gives null.
    val tinted = ContextCompat.getDrawable(context, drawable)?.mutate()?.let { DrawableCompat.wrap(it) }
    tinted?.let { DrawableCompat.setTint(it, ContextCompat.getColor(context, color)) }
    // Top, end and bottom slots are cleared; a null drawable clears the start too.
    setCompoundDrawablesRelativeWithIntrinsicBounds(tinted, null, null, null)
}
