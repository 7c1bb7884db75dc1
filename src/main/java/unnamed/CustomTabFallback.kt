package unnamed

import android.app.Activity
import android.net.Uri

/** Opens a link when no browser can show it in a custom tab. */
interface CustomTabFallback {
    fun openUri(activity: Activity, uri: Uri)
}
