package unnamed

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.google.android.material.progressindicator.LinearProgressIndicator

/** Shows a page's loading progress on [progressBar] and hides it when the page has loaded. */
class ProgressWebChromeClient(private val progressBar: LinearProgressIndicator) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        progressBar.progress = newProgress
        if (newProgress == 100) progressBar.hide() else progressBar.show()
    }
}
