/*
 * Shows drawables in a single ImageView and keeps any Animatable drawable running only while the
 * lifecycle is started. The lifecycle callbacks set isStarted and then re-sync the current
 * drawable. The placeholder, error and resource callbacks all go through setDrawable, which stops
 * the old drawable before the swap.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView

class AnimatableDrawableTarget(val imageView: ImageView) : DrawableProvider, LifecycleCallbacks, ImageTarget {
    var isStarted: Boolean = false

    override fun onStart(owner: LifecycleHost) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleHost) {
        isStarted = false
        updateAnimation()
    }

    fun setDrawable(drawable: Drawable?) {
        val e = imageView
        val animatable = e.getDrawable() as? Animatable
        // Stops the outgoing drawable first, so a replaced animation is not left running after it
        // leaves the view.
        animatable?.stop()
        e.setImageDrawable(drawable)
        updateAnimation()
    }

    /**
     * Starts or stops the current drawable to match isStarted; a drawable that is not Animatable,
     * or a null one, is left alone.
     */
    fun updateAnimation() {
        val next = imageView.getDrawable() as? Animatable
        if (next == null) {
            return
        }
        if (isStarted) {
            next.start()
        } else {
            next.stop()
        }
    }

    override fun onPlaceholder(drawable: Drawable?) {
        setDrawable(drawable)
    }

    override fun onError(drawable: Drawable?) {
        setDrawable(drawable)
    }

    override fun loadDrawable(): Drawable? {
        return imageView.getDrawable()
    }

    override fun loadResource(drawable: Drawable?) {
        setDrawable(drawable)
    }

    /**
     * Two targets are equal when they wrap the same ImageView, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is AnimatableDrawableTarget && imageView == other.imageView)
    }

    override fun hashCode(): Int {
        return imageView.hashCode()
    }
}
