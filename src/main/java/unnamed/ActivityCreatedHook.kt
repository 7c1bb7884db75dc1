/*
 * On each activity creation, reads StartupState.value and passes the new activity to
 * AppContext.attach.
 */
package unnamed

import android.app.Activity
import android.os.Bundle

class ActivityCreatedHook : LifecycleCallbacksAdapter() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            val s = StartupState.value
            AppContext.attach(activity)
        }
    }
