/*
 * Draws a border decoration on top of a composable's content, choosing the shape from variant.
 * Variant 0 and any variant other than 0 or 1 build a rounded-rectangle path inset from the left
 * and right edges, clip the canvas to that path and stroke the same path, so only the part of the
 * stroke inside the outline is visible. The two differ only in which corners are rounded. Variant
 * 1 draws two full-height vertical lines instead. Every branch draws the content first, so the
 * border always sits above it.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1

class DrawContentFunction(
    val color: Long,
    val variant: Int,
) : Function1<DelegatingDrawScope, Unit> {

    override fun invoke(drawScope: DelegatingDrawScope): Unit {
        when (variant) {
            0 -> {
                // clip to the rounded outline, then stroke it
                val padding = drawScope.toPx(Spacing.outlineWidth)
                val inset = drawScope.toPx(Spacing.borderWidth)
                drawScope.drawContent()
                val painter = DrawableUtils.createPath()
                val radius = drawScope.toPx(DefaultDuration.cornerSize)
                val radiusSize = Preconditions.cornerRadius(radius, radius)
                val delegate = drawScope.delegate
                // The path spans x from inset to width minus inset and y from 0 to the full
                // height; for a 200 px wide node with a 4 px inset that is x = 4 to x = 196.
                val right = Size3.width(delegate.size()) - inset
                val bottom = Size3.height(delegate.size())
                val squareCorner = CornerRadii.zero
                val otherSquareCorner = squareCorner
                // In this variant the last two corner arguments get the radius and the first two
                // stay square; the else branch swaps them.
                painter.addRoundRect(BorderColors(inset, 0.0F, right, bottom, squareCorner, otherSquareCorner, radiusSize, radiusSize))
                val drawContext = delegate.drawContext
                val savedState = drawContext.currentSize()
                // save must come before the clip and restore after the stroke, otherwise the clip
                // would stay on the canvas for whatever is drawn later.
                drawContext.canvas().save()
                (drawContext as androidx.compose.ui.graphics.drawscope.DrawContext).canvas.clipPath(painter, androidx.compose.ui.graphics.ClipOp.Intersect)
                val stroke = StrokeStyle(width = padding)
                // the last argument marks the parameters left at their defaults
                DrawingScope.drawPathWithDefaults(drawScope, painter, color, 0.0F, stroke, 52)
                drawContext.canvas().restore()
                // The size read before saving is set back after the restore.
                drawContext.setSize(savedState)
                return Unit
            }
            1 -> {
                // vertical lines along the left and right inset
                drawScope.drawContent()
                val width = Spacing.borderWidth
                // The stroke width and the line inset both come from borderWidth, so each line is
                // as wide as its distance from the edge; with 4 px on a 100 px wide node the lines
                // run at x = 4 and x = 96.
                val padding = drawScope.toPx(width)
                val inset = drawScope.toPx(width)
                val offset = BorderUtil.offset(inset, 0.0F)
                val delegate = drawScope.delegate
                val offset2 = BorderUtil.offset(inset, Size3.height(delegate.size()))
                DrawingScope.drawLineWithDefaults(drawScope, color, offset, offset2, padding, 0, 496)
                DrawingScope.drawLineWithDefaults(
                    drawScope,
                    color,
                    BorderUtil.offset(Size3.width(delegate.size()) - inset, 0.0F),
                    BorderUtil.offset(Size3.width(delegate.size()) - inset, Size3.height(delegate.size())),
                    padding,
                    0,
                    496,
                )
                return Unit
            }
            else -> {
                // clip to the rounded outline, then stroke it
                val padding = drawScope.toPx(Spacing.outlineWidth)
                val inset = drawScope.toPx(Spacing.borderWidth)
                drawScope.drawContent()
                val painter = DrawableUtils.createPath()
                val radius = drawScope.toPx(DefaultDuration.cornerSize)
                val radiusSize = Preconditions.cornerRadius(radius, radius)
                val delegate = drawScope.delegate
                val right = Size3.width(delegate.size()) - inset
                val bottom = Size3.height(delegate.size())
                val squareCorner = CornerRadii.zero
                painter.addRoundRect(BorderColors(inset, 0.0F, right, bottom, radiusSize, radiusSize, squareCorner, squareCorner))
                val drawContext = delegate.drawContext
                val savedState = drawContext.currentSize()
                drawContext.canvas().save()
                (drawContext as androidx.compose.ui.graphics.drawscope.DrawContext).canvas.clipPath(painter, androidx.compose.ui.graphics.ClipOp.Intersect)
                val stroke = StrokeStyle(width = padding)
                DrawingScope.drawPathWithDefaults(drawScope, painter, color, 0.0F, stroke, 52)
                drawContext.canvas().restore()
                drawContext.setSize(savedState)
                return Unit
            }
        }
    }
}
