/*
 * Turns each value delivered to onValue into an action launched through owner, with kind choosing
 * the action and the cast.
 */
package unnamed

import android.net.Uri

class ResultObserver(@JvmField val owner: ViewModelHolder, @JvmField val kind: Int) : ValueCallback {
    override fun onValue(obj: Any?) {
        when (kind) {
            0 -> {
                // A null value throws here, while branch 1 accepts a null Uri.
                val enabled = obj as Boolean
                owner.launchAction(OpenDeepLinkCoroutine(owner, enabled, null))
            }
            1 -> {
                val uri = obj as Uri?
                owner.launchAction(ObserveUriAction(uri, owner, null))
            }
            else -> {
                // Every kind other than 0 and 1 ends up here.
                val change = obj as Map<*, *>
                owner.launchAction(ObserveMapAction(owner, change, null))
            }
        }
    }
}
