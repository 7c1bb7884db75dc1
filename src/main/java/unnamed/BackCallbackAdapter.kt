/*
 * Forwards a platform back-invoked callback to one handler shape picked by kind (0, 1, 2, or any
 * other value as a Runnable); target must match that shape or the cast throws.
 */
package unnamed

import android.window.OnBackInvokedCallback

class BackCallbackAdapter(
    val kind: Int,
    val target: Any,
) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        when (kind) {
            0 -> (target as BackPressHandler).onBack()
            1 -> (target as BackAction).run()
            2 -> (target as () -> Unit)()
            else -> (target as Runnable).run()
        }
    }
}
