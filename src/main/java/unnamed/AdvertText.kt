/*
 * Toast helper for an activity.
 */
package unnamed

import android.app.Activity
import android.widget.Toast

object AdvertText {
    /** Shows [message] briefly over [activity]. */
    fun showMessage(activity: Activity, message: String) {
        // Uses the long duration; needs a Looper thread, normally main.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
