package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** Opens [uri] in a custom tab; with no browser able to show it, [fallback] opens it instead. */
class LaunchTabTask(
    val activity: Activity,
    val uri: Uri,
    val fallback: TabFallback,
    val intent: CustomTabsIntent,
    val completion: Any?,
    val kind: Int,
) {
    fun run() {
        try {
            intent.launchUrl(activity, uri)
        } catch (e: ActivityNotFoundException) {
            fallback.openUri(activity, uri)
        }
    }
}
