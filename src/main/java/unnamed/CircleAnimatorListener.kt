/*
 * Updates a highlight view on each animator frame. Types 0 and 2 forward progress to the
 * highlight's callback, type 1 runs a ring pulse, and any other type runs an exit that grows the
 * circle and fades everything. Both drawing branches then invalidate the view and its outline.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Path
import kotlin.math.min

class CircleAnimatorListener(val highlight: SaveSearchHighlightController, val type: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> highlight.progressCallback.invoke(animation.animatedValue as Float)
            1 -> {
                // Rings pulse; the outer ring grows and fades out during the second half
                val progress = animation.animatedValue as Float
                // secondHalf stays 0 until progress 0.5, then rises to 1; progress 0.75 gives 0.5,
                // so the outer ring is 1.5 times ringRadius at alpha 127.
                val secondHalf = if (progress < 0.5f) 0.0f else (progress - 0.5f) / 0.5f
                highlight.outerRingRadius = highlight.ringRadius * (secondHalf + 1.0f)
                highlight.outerRingAlpha = ((1.0f - secondHalf) * 255.0f).toInt()
                // The inner ring's extra radius is a triangle wave peaking at progress 0.5;
                // progress 0.25 and 0.75 both add half of pulseAmplitude.
                highlight.innerRingRadius = highlight.ringRadius +
                    (if (progress < 0.5f) progress / 0.5f else (1.0f - progress) / 0.5f) * highlight.pulseAmplitude
                val current = highlight.circleRadius
                val target = highlight.baseCircleRadius
                if (current != target) {
                    highlight.circleRadius = target
                }
                highlight.invalidate()
                highlight.invalidateOutline()
            }

            2 -> highlight.progressCallback.invoke(animation.animatedValue as Float)
            else -> {
                // Circle expands and fades while the rings fade out
                val progress = animation.animatedValue as Float
                // expansion reaches 1 at progress 0.5 and stays there; progress 0.25 gives
                // expansion 0.5 and a radius 1.1 times the base.
                val expansion = min(1.0f, progress * 2.0f)
                highlight.circleRadius = highlight.baseCircleRadius * (expansion * 0.2f + 1.0f)
                highlight.circleAlpha = (highlight.maxCircleAlpha * (1.0f - expansion) * 255.0f).toInt()
                val path = highlight.circlePath
                path.reset()
                path.addCircle(
                    highlight.circleCenter[0].toFloat(),
                    highlight.circleCenter[1].toFloat(),
                    highlight.circleRadius,
                    Path.Direction.CW
                )
                val remaining = 1.0f - progress
                highlight.innerRingRadius = highlight.ringRadius * remaining
                highlight.innerRingAlpha = (remaining * 255.0f).toInt()
                highlight.outerRingRadius = highlight.ringRadius * (progress + 1.0f)
                // outerRingAlpha is scaled from its current value rather than set, so the fade
                // compounds across frames.
                highlight.outerRingAlpha = (highlight.outerRingAlpha * remaining).toInt()
                highlight.overlayAlpha = ((1.0f - expansion) * 255.0f).toInt()
                highlight.invalidate()
                highlight.invalidateOutline()
            }
        }
    }
}
