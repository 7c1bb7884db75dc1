/*
 * Intercepts WebView navigations to the current region's authorize redirect scheme, returns any
 * parsed access token as the activity result, and finishes the activity. Other URLs load normally.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class FacebookAuthWebViewClient(
    val activity: BaseToolbarActivity,
    val facebookManager: FacebookOAuth,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        val url = request?.url?.toString()
        if (url != null && url.startsWith("fb${RegionUtils.current().facebookAppId}://authorize")) {
            // Once the activity is destroyed, returning false lets the WebView load the redirect
            // itself.
            if (activity.destroyed) return false

            val token = facebookManager.parseAccessToken(url)
            if (token != null) {
                val intent = Intent()
                intent.putExtra("accessToken", token)
                activity.setResult(Activity.RESULT_OK, intent)
            }

            activity.finish()
            return true
        }
        return false
    }
}
