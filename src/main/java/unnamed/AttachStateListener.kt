/*
 * Reacts to a view being attached to or detached from its window, with the behaviour picked by the
 * kind given at construction and the target cast to the type that kind expects. Kind 0 registers
 * an accessibility host's accessibility and touch-exploration listeners on attach, sets up a
 * content-capture holder where the SDK allows it, and undoes both on detach. The other kinds
 * remove global layout listeners, add or remove touch-exploration callbacks, refresh pooling
 * containers, dispose a Compose container unless an ancestor is a pooling container, or cancel a
 * task. Several of them remove this listener from the view once they have run.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.ViewParent

import com.ralletix.spareroomuk.R

/**
 * The kind picks the branch in both callbacks; in onViewDetachedFromWindow any kind without its
 * own branch falls to the last one, which casts the target to CancellableTask.
 */
class AttachStateListener(
    private val kind: Int,
    private val target: Any,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0 -> {
                val host = target as AccessibilityHost
                val manager = host.accessibilityManager
                manager.addAccessibilityStateChangeListener(host.accessibilityStateListener)
                manager.addTouchExplorationStateChangeListener(host.touchExplorationListener)
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 30) {
                    ViewApi30.setImportantForContentCapture(view, 1)
                }
                // The holder stays null below API 29 or when the view has no content-capture
                // session, and that null is still written to the host, replacing any earlier
                // holder.
                var holder: SessionHolder? = null
                if (sdk >= 29) {
                    val session = ViewApi29.getContentCaptureSession(view)
                    if (session != null) {
                        holder = SessionHolder(14, session, view, false)
                    }
                }
                host.contentCaptureHolder = holder
            }
            // Kind 1, like kind 4, acts only on detach.
            1 -> {}
            2 -> {
                val host = target as ViewHost
                // The null check guards the !! below, and the wrapper is added only while the host
                // reports itself attached.
                if (host.touchExplorationCallback != null) {
                    host.accessibilityManager?.let {
                        if (host.isAttachedToWindow) {
                            it.addTouchExplorationStateChangeListener(TouchExplorationListenerWrapper(host.touchExplorationCallback!!))
                        }
                    }
                }
            }
            3 -> {
                val view = target as View
                // The listener unregisters itself on the first attach, so the refresh runs once
                // for each registration.
                view.removeOnAttachStateChangeListener(this)
                PoolingContainers.refresh(view)
            }
            else -> {}
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {
                val host = target as AccessibilityHost
                // Pending scheduledCheck runs are dropped from the handler before the listeners
                // are removed, so none queued earlier runs after detach.
                host.callbackHandler.removeCallbacks(host.scheduledCheck)
                val manager = host.accessibilityManager
                manager.removeAccessibilityStateChangeListener(host.accessibilityStateListener)
                manager.removeTouchExplorationStateChangeListener(host.touchExplorationListener)
                host.contentCaptureHolder = null
            }
            1 -> {
                val host = target as ObserverHost
                if (host.treeObserver != null) {
                    // A ViewTreeObserver that is no longer alive cannot be used, so the view's
                    // current one is fetched and stored before the layout listener is removed from
                    // it.
                    if (!host.treeObserver!!.isAlive) host.treeObserver = view.viewTreeObserver
                    host.treeObserver!!.removeGlobalOnLayoutListener(host.layoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }
            2 -> {
                val host = target as ViewHost
                if (host.touchExplorationCallback != null) {
                    host.accessibilityManager?.let {
                        it.removeTouchExplorationStateChangeListener(TouchExplorationListenerWrapper(host.touchExplorationCallback!!))
                    }
                }
            }
            3 -> {}
            4 -> {
                val host = target as LayoutHost
                if (host.treeObserver != null) {
                    if (!host.treeObserver!!.isAlive) host.treeObserver = view.viewTreeObserver
                    host.treeObserver!!.removeGlobalOnLayoutListener(host.layoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }
            5 -> {
                val container = target as ComposeContainer
                // Keeps the composition while any ancestor is marked as a pooling container.
                var inPoolingContainer = false
                for (parent in SequenceBuilders.iterateFrom<ViewParent>(container.parent, PoolingParentFilter.nextParent)) {
                    if (parent !is View) continue
                    val tag = parent.getTag(R.id.is_pooling_container_tag)
                    // A tag that is missing or is not a Boolean counts as false.
                    if ((tag as? Boolean) ?: false) {
                        inPoolingContainer = true
                        break
                    }
                }
                if (!inPoolingContainer) {
                    container.disposeComposition()
                }
            }
            else -> {
                // Every kind not matched above, such as 6 or a negative one, unregisters itself
                // and cancels the target, passing null.
                view.removeOnAttachStateChangeListener(this)
                (target as CancellableTask).cancel(null)
            }
        }
    }
}
