package unnamed

import com.ralletix.ui.screen.WebViewActivity

/** The web view screen's back press: goes back in the page history, or closes the screen. */
internal class WebViewActivityAction(private val activity: WebViewActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val webView = activity.webView
        if (webView.canGoBack()) webView.goBack() else activity.finish()
    }
}
