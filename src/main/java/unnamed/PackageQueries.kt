/*
 * Wraps PackageManager's activity lookup for an intent in one function.
 */
package unnamed

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

/** Which activities can handle an intent. */
object PackageQueries {
    /**
     * PackageManager returns an empty list when no activity matches.
     */
    fun queryActivities(packageManager: PackageManager, intent: Intent, flags: Int): List<ResolveInfo> =
        packageManager.queryIntentActivities(intent, flags)
}
