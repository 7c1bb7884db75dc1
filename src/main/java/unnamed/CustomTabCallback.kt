package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Where no custom tab can be shown, the page opens in the browser. */
class CustomTabCallback(val kind: Int) : TabFallback {
    override fun openUri(activity: Activity, uri: Uri) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            activity.window?.decorView?.let { it.showSnackbarMessage(activity.getString(com.ralletix.spareroomuk.R.string.no_web_browsers_apps)) }
        }
    }
}
