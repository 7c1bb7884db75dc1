/*
 * Replaces the bar's indeterminate drawable with a CircularProgressDrawable. Its colour and stroke
 * width come from XML attributes and default to orient_to_carrot_orange and
 * progress_bar_stroke_width.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.ralletix.spareroomuk.R
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import unnamed.StyleableAttrs
import unnamed.color as getColor
import unnamed.getDimensionPixelSize

class CircularProgressBar(
    context: Context,
    attrs: AttributeSet?
) : ProgressBar(context, attrs) {

    init {
        // Any exception thrown while reading the attributes or building the drawable is swallowed,
        // and the bar keeps the indeterminate drawable it already had.
        try {
            val typedAttrs =
                context.obtainStyledAttributes(attrs, StyleableAttrs.CircularProgressBar)
            val colorId = typedAttrs.getResourceId(
                1,
                R.color.orient_to_carrot_orange
            )
            val sizeId = typedAttrs.getResourceId(
                0,
                R.dimen.progress_bar_stroke_width
            )
            val progress =
                CircularProgressDrawable(context)
            progress.setColorSchemeColors(this.getColor(colorId))
            // sizeId is a dimension resource, and it is converted to whole pixels before being
            // used as the stroke width.
            progress.setStrokeWidth(this.getDimensionPixelSize(sizeId).toFloat())
            indeterminateDrawable = progress
            typedAttrs.recycle()
        } catch (_: Exception) {
        }
    }
}
