package unnamed

import android.app.Activity

/** Whether the activity has gone through onDestroy. */
val Activity.destroyed: Boolean
    get() = isDestroyed
