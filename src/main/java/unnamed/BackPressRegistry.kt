/*
 * Base for back-press handlers where only onBackPressed must be implemented, while the added,
 * start and progress hooks do nothing by default.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

abstract class BackPressRegistry(@JvmField var enabled: Boolean) {
    var enabledListener: (()->Unit)? = null
    val callbacks = CopyOnWriteArrayList<Any>()
    open fun onAdded() {

    }
    open fun onBackStarted(backEvent: SwipeBackEvent){}
    open fun onBackProgressed(backEvent: SwipeBackEvent) {}
    abstract fun onBackPressed()

    /**
     * Stores the flag before invoking the listener, so the listener reads the new value.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        enabledListener?.invoke()
    }
}
