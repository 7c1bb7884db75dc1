package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the link in the user's browser; [kind] is the form its callers build. */
class BrowserFallback(val kind: Int) : TabFallback {
    override fun openUri(activity: Activity, uri: Uri) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
