/*
 * When a registered callback's process dies, removes the entry for its cookie from the service's
 * e; the cookie must be an Int.
 */
package unnamed

import android.os.RemoteCallbackList
import androidx.room.MultiInstanceInvalidationService

class InvalidationCallbackList(
    val service: MultiInstanceInvalidationService,
) : RemoteCallbackList<InvalidationCallback>() {
    override fun onCallbackDied(callback: InvalidationCallback, cookie: Any) {
        service.e.remove(cookie as Int)
    }
}
