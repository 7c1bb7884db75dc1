/*
 * Shows an in-app web view that loads an external feedback survey, passing device, app and user
 * details as query parameters. A WebViewClient watches each navigation. When the survey reaches
 * its exit address, it shows a success toast and closes the activity. Pressing back steps through
 * the web history before leaving the screen.
 */
package com.ralletix.ui.screen

import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralletix.spareroomuk.R
import java.util.Calendar
import unnamed.BaseActivity as AppContext
import unnamed.BaseActivity
import unnamed.ErrorLogger
import unnamed.Feedback
import unnamed.ProgressWebChromeClient
import unnamed.CurrentSession as Session
import unnamed.Toaster
import unnamed.WebViewActivityBinding
import unnamed.destroyed
import unnamed.setupToolbar as toggleToolbar

class SendFeedbackActivity : BaseActivity() {

    /**
     * The web view is created lazily, on first use, which happens inside the try block in
     * onCreate.
     */
    val webView: WebView by lazy {
        WebView(this)
    }

    var feedback: Feedback = Feedback()

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = WebViewActivityBinding.inflate(layoutInflater)
        setContentView(bindContentView(binding))

        toggleToolbar(
            getString(R.string.send_feedback),
            true,
            R.drawable.ic_close
        )

        // If creating or attaching the web view throws, the user sees an error toast, the problem
        // is logged and the activity finishes before any further setup.
        try {
            binding.webViewContainer.addView(webView)
        } catch (e: Exception) {
            Toaster.showError(getString(R.string.no_web_browsers_apps))
            ErrorLogger.warn("Web browser issue", e)
            finish()
            return
        }

        webView.webChromeClient = ProgressWebChromeClient(binding.webViewProgressBar)
        webView.webViewClient = FeedbackWebViewClient(this)

        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        val currentFeedback = feedback
        // The query carries the OS and its release, tablet or phone from a resource flag,
        // manufacturer, model, app build, country, journey value, user id and upgrade status.
        val builder = StringBuilder()
        builder.append("https://www.surveymonkey.co.uk/r/app-feedback")
            .append("?os=Android")
            .append("&osv=" + Build.VERSION.RELEASE)
            .append("&dvc=" + if (resources.getBoolean(R.bool.isTablet)) "Tablet" else "Phone")
            .append("&brd=" + Build.MANUFACTURER)
            .append("&mdl=" + Build.MODEL)
            .append("&vrsn=2.42.2634-uk")
            .append("&cntry=" + getString(R.string.country))
            .append(
                "&jrny=" + try {
                    // The journey value comes from the app's first install time, turned into a
                    // Calendar and passed to the journey calculator. Any exception leaves the
                    // parameter empty instead of stopping the page load.
                    val firstInstallTime = packageManager.getPackageInfo(
                        packageName,
                        0
                    ).firstInstallTime
                    val firstInstallDate = Calendar.getInstance()
                    firstInstallDate.timeInMillis = firstInstallTime

                    currentFeedback.journeyCalculator.calculate(firstInstallDate)
                        .toString()
                } catch (e: Exception) {
                    ""
                }
            )
            .append(
                "&id=" + Session.user.id().let { if (it.isNotEmpty()) it else "" }
            )
            .append("&sts=" + if (Session.user.isUpgraded()) "Upgraded" else "Not upgraded")

        webView.loadUrl(Uri.parse(builder.toString()).toString())
    }

    /**
     * Both URL-loading overloads pass into handleUrl. The request-based overload is used from API
     * 24 and may receive a null request.
     */
    class FeedbackWebViewClient(val activity: AppContext) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            return handleUrl(url)
        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            val url: String? = request?.url?.toString()
            return handleUrl(url)
        }

        fun handleUrl(url: String?): Boolean {
            // Only a non-null URL starting with the survey's exit address, on an activity that is
            // not destroyed, is taken over. Returning true stops the web view from loading that
            // URL, while false lets it load normally.
            if (url != null && url.startsWith("https://www.surveymonkey.co.uk/r/app-feedback/exit-from-feedback-survey") && !activity.destroyed) {
                Toaster.showSuccess(R.string.feedback_received)
                activity.finish()
                return true
            }

            return false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return handleOptionsItem(item)
    }
}
