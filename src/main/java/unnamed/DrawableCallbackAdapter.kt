/*
 * Routes a Drawable's invalidate and scheduling callbacks by the mode value i. With 0, obj is cast
 * to HostDrawable and each call is forwarded to it. With any other value, obj is cast to
 * DrawableState: invalidation bumps its count and refreshes its size, and scheduling posts or
 * removes runnables on the main handler. A mismatched obj fails its cast at the first callback.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Handler

class DrawableCallbackAdapter(
    private val i: Int,
    val obj: Any
) : Drawable.Callback {

    override fun invalidateDrawable(who: Drawable) {
        when (i) {
            0 -> (obj as HostDrawable).invalidateSelf()
            else -> {
                (obj as DrawableState).run {
                    count.value = count.value + 1
                    size.value =
                        Size3(
                            with(drawable) {
                                when {
                                    // A negative intrinsic width or height means the drawable has
                                    // no intrinsic size, so Unspecified is stored instead of a
                                    // packed size.
                                    intrinsicWidth < 0 || intrinsicHeight < 0 -> Size3.Unspecified
                                    else -> JsonUtils.packSize(intrinsicWidth, intrinsicHeight)
                                }
                            }
                        )
                }
            }
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        when (i) {
            0 -> (obj as HostDrawable).scheduleSelf(what, `when`)
            else -> (HandlerHolder.mainHandler.value as Handler).postAtTime(what, `when`)
        }
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        when (i) {
            0 -> (obj as HostDrawable).unscheduleSelf(what)
            else -> (HandlerHolder.mainHandler.value as Handler).removeCallbacks(what)
        }
    }
}
