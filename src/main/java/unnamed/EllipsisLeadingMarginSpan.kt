/*
 * Leading-margin span that reserves no margin space. On the last line of ellipsized text, it
 * shifts the canvas horizontally by the sum of the left and right paddings from ComposeUtils
 * before the line is drawn.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class EllipsisLeadingMarginSpan : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int = 0

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout == null || paint == null) return

        val line = layout.getLineForOffset(start)
        // Only the final layout line is adjusted, and only when that line has ellipsized
        // characters.
        val isLastLine = line == layout.lineCount - 1

        if (isLastLine && layout.getEllipsisCount(line) > 0) {
            val leftPadding = ComposeUtils.getEllipsizedLeftPadding(layout, line, paint)
            val rightPadding = ComposeUtils.getEllipsizedRightPadding(layout, line, paint)
            val translatedX = rightPadding + leftPadding
            // A zero sum leaves the canvas untouched.
            if (translatedX != 0f) {
                canvas!!.translate(translatedX, 0f)
            }
        }
    }
}
