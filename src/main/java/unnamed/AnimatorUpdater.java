/*
 * Update listener that forwards each new animated value, together with a fixed offset, to a
 * ProgressTarget's update method.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorUpdater
implements ValueAnimator.AnimatorUpdateListener {
    public final float offset;
    public final ProgressTarget target;

    public AnimatorUpdater(ProgressTarget target, float offset) {
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other type fails this cast with
        // ClassCastException.
        float value = ((Float)valueAnimator.getAnimatedValue()).floatValue();
        this.target.update(value, this.offset);
    }
}
