package unnamed

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.ViewPropertyAnimatorCompat
import java.util.WeakHashMap

/** View helpers ConfigReader's pager code calls (what ViewCompat does internally). */
object ViewHelper {

    @JvmField
    val animators = WeakHashMap<View, ViewPropertyAnimatorCompat>()

    /** Tells accessibility services that the view's state changed, when they are listening. */
    @JvmStatic
    fun notifyStateChanged(view: View, changeType: Int) {
        val manager = view.context.getSystemService(AccessibilityManager::class.java) ?: return
        if (!manager.isEnabled || !view.isAttachedToWindow) {
            return
        }
        val event = AccessibilityEvent.obtain()
        event.eventType = AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED
        event.contentChangeTypes = changeType
        view.sendAccessibilityEventUnchecked(event)
    }
}
