/*
 * Paints an Android Drawable through Painter2. Its size state starts from the drawable's intrinsic
 * size, and each onDraw stretches the bounds to the current draw area inside a canvas save and
 * restore. Alpha, colour filter and layout direction are applied straight to the drawable. On the
 * remember lifecycle, onRemembered attaches the lazily created callback and shows the drawable;
 * onForgotten and onAbandoned hide it and detach the callback.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import kotlin.math.roundToInt

/**
 * A painter that draws an Android drawable and starts or stops it while remembered when it is [Animatable].
 */
internal class DrawablePainter2(val drawable:Drawable):Painter2(), RememberListener {

    val alpha = StateFactory.mutableState(0, StatePolicy.standard)
    /**
     * If either intrinsic dimension is negative the size is UNSPECIFIED; Android reports -1 for
     * drawables without one, such as a plain colour.
     */
    val size = StateFactory.mutableState(PackedSize(if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
        SizeFactory.size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
    } else {
        PackedSize.UNSPECIFIED
    }), StatePolicy.standard)
    /**
     * Created on first access in onRemembered and reused afterwards, so every attach sets the same
     * callback object.
     */
    val callback = lazy(ValueProvider(22, this))

    init {
        // Gives the drawable a starting box before the first draw; onDraw replaces it with the
        // draw area.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize: Long
        get() = (size.value as PackedSize).packedValue

    override fun applyAlpha(alpha:Float) {
        // Maps the 0 to 1 range to 0 to 255; for example 0.5 gives 127.5, which rounds to 128, and
        // values outside the range are clamped.
        drawable.setAlpha((alpha * 255).roundToInt().coerceIn(0, 255))
    }

    override fun applyColorFilter(colorFilter:ColorFilterWrapper?) {
        drawable.colorFilter = colorFilter?.nativeFilter
    }

    override fun applyLayoutDirection(layoutDirection:LayoutDir) {
        drawable.setLayoutDirection(
            when (layoutDirection.ordinal) {
                0 -> View.LAYOUT_DIRECTION_LTR
                1 -> View.LAYOUT_DIRECTION_RTL
                else -> throw NoWhenBranchMatchedException()
            },
        )
    }

    override fun onDraw(drawScope:DrawingScope) {
        val canvas = drawScope.drawContext().canvas()
        // Reading the state ties this draw to its invalidations.
        (alpha.value as Number).toInt()
        val width = PackedSize.width(drawScope.size()).roundToInt()
        val height = PackedSize.height(drawScope.size()).roundToInt()
        // The bounds follow the draw area rounded to whole pixels, so the drawable stretches to
        // fill it.
        drawable.setBounds(0, 0, width, height)

        try {
            // Restoring in finally keeps canvas changes made by the drawable from reaching later
            // drawing, even if draw throws.
            canvas.save()
            drawable.draw(CanvasInterop.nativeCanvas(canvas))
        } finally {
            canvas.restore()
        }
    }

    override fun onRemembered() {
        drawable.callback = callback.value as Drawable.Callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    /**
     * Forgetting releases the drawable the same way as abandoning.
     */
    override fun onForgotten() = onAbandoned()

    override fun onAbandoned() {
        (drawable as? Animatable)?.stop()
        // Undoes onRemembered in reverse order, clearing the callback last.
        drawable.setVisible(false, false)
        drawable.callback = null
    }
}
