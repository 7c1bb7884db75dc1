package unnamed

import android.app.Activity
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Lets the login pages load in the WebView; the redirect to [Facebook.redirectUri] ends the
 * activity with the access token as its result (cancelled when the redirect has none).
 */
class FacebookWebViewClient(private val activity: Activity, private val facebook: Facebook) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handle(request.url.toString())

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handle(url)

    private fun handle(url: String): Boolean {
        if (!url.startsWith(facebook.redirectUri()) || activity.isDestroyed) return false
        val token = facebook.accessToken(url)
        if (token == null) {
            activity.setResult(Activity.RESULT_CANCELED)
        } else {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ACCESS_TOKEN, token))
        }
        activity.finish()
        return true
    }

    private companion object {
        const val EXTRA_ACCESS_TOKEN = "accessToken"
    }
}
