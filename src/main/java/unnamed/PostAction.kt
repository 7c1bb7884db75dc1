package unnamed

import androidx.camera.core.ImageProxy

/** Runnable whose body is chosen by [kind]; [target] holds the captured value. Kind 18 closes a camera frame. */
class PostAction(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            18 -> (target as ImageProxy).close()
        }
    }
}
