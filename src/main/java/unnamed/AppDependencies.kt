/*
 * Bundles the application and three services given at construction with a current activity that
 * starts out null and can be reassigned.
 */
package unnamed

import android.app.Activity
import android.app.Application

class AppDependencies(
    val app: Application,
    val sessionManager: SessionManager2,
    val countryManager: FeatureFlags,
    val notificationUtils: PreferenceStore2,
) {
    var currentActivity: Activity? = null
}
