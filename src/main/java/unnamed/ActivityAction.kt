package unnamed

import android.app.Activity

/** What a back press does in the activity it was made for: it closes that activity. */
class ActivityAction(val kind: Int, val activity: Activity) : Runnable {
    override fun run() {
        activity.finish()
    }
}
