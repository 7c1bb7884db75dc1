package unnamed

import android.app.Activity
import android.net.Uri

/** Opens a link some other way when no browser can show it in a custom tab. */
interface TabFallback {
    fun openUri(activity: Activity, uri: Uri)
}
