package unnamed

/** A view that draws hosted content and can be asked to draw it again. */
interface HostView {
    val isAttachedToWindow: Boolean

    fun refresh()
}
