package unnamed

import android.webkit.WebView
import com.ralletix.ui.screen.SRWebViewActivity

public class WebViewLambda(public val activity: SRWebViewActivity, public val flags: Int) :
    () -> Any {
    public override fun invoke(): Any {
        val activity = this.activity
        // flags 0 builds a new WebView for the activity; any other value runs the back-navigation
        // branch and returns whether it was handled.
        return when (flags) {
            0 -> WebView(activity)
            else -> {
                // Goes back inside the web view when it has history; reports whether it did
                val handled: Boolean
                if (activity.webView.canGoBack()) {
                    activity.webView.goBack()
                    handled = true
                } else {
                    handled = false
                }
                handled
            }
        }
    }
}
