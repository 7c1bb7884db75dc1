package unnamed

import android.view.MotionEvent

/**
 * Passes a motion event on to the [TouchInterceptor.onTouchEvent] callback of [owner].
 */
internal class TouchEventForwarder(private val owner: TouchInterceptor, private val index: Int) :
    (MotionEvent) -> Unit {

    /**
     * Both branches forward the event the same way, so the index has no effect.
     */
    override fun invoke(event: MotionEvent) {
        when (index) {
            0 -> owner.onTouchEvent.invoke(event)
            else -> owner.onTouchEvent.invoke(event)
        }
    }
}
