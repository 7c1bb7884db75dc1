package unnamed

import android.content.Intent
import android.net.Uri

/** Opens [url] in the browser. */
fun BaseActivity.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
