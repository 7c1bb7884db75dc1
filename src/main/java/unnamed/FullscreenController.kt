/*
 * When a watched view turns invisible, reports the application as invisible, always on the main
 * thread.
 */
package unnamed

import android.app.Application
import android.os.Looper
import android.view.View

class FullscreenController(app: Application) : VisibilityListener {

    private val application: Application = app
    override fun onVisibilityChanged(view: View, isVisible: Boolean) {
        if (!isVisible) {
            hideOnMainThread(view)
        }
    }

    private fun hideOnMainThread(view: View) {
        val mainLooper = Looper.getMainLooper()
        // On the main looper's thread the callback runs at once; from any other thread it is
        // posted through the main handler.
        if (mainLooper.thread == Thread.currentThread()) {
            VisibilityCallbacks.onAppInvisible(this.application)
        } else {
            MainThread.handler.value.post {
                VisibilityCallbacks.onAppInvisible(this.application)
            }
        }
    }

}
