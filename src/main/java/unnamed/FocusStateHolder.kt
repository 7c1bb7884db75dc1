package unnamed

/** A field that keeps its focus, tap and activation state; the touch, focus and click listeners drive it. */
interface FocusStateHolder {
    var lastTapTime: Long
    var recentTap: Boolean
    var focused: Boolean
    var activationPending: Boolean

    fun onTap()

    fun updateState()

    fun setActive(active: Boolean)

    fun reset()
}
