/*
 * Serves one of two WebView roles, chosen by which constructor is called. With an activity and a
 * LogSink, it forwards console messages to the log and shows JavaScript confirm prompts as native
 * dialogs. With a progress bar and a toolbar, it tracks page-load progress and sets the toolbar
 * title. The private mode field picks the branch in each callback, and the untyped context and
 * host fields are cast back to what that mode stored. Any callback outside the active mode falls
 * through to WebChromeClient's default handling.
 */
package unnamed

import android.app.Activity
import android.view.KeyEvent
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ralletix.spareroomuk.R

// mode 0: confirm dialogs and console logging for an activity; mode 1: page progress and title
internal class WebViewChromeClient private constructor(
  private val mode: Int,
  private val context: KeyEvent.Callback,
  private val host: Any,
) : WebChromeClient() {
  /**
   * Stores the progress bar as context and the toolbar as host, matching the casts in the mode 1
   * branches.
   */
  constructor(
    progressBar: LinearProgressIndicator,
    toolbar: MaterialToolbar,
  ) : this(mode = 1, context = progressBar, host = toolbar)

  constructor(activity: Activity, logger: LogSink) : this(
    mode = 0,
    context = activity,
    host = logger,
  )

  override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
    when (mode) {
      0 -> {
        // A null message is skipped, but the default handling still runs afterwards.
        consoleMessage?.message()?.let { message ->
          (host as LogSink).debug(message)
        }
        return super.onConsoleMessage(consoleMessage)
      }

      else -> {
        return super.onConsoleMessage(consoleMessage)
      }
    }
  }

  override fun onJsConfirm(
    view: WebView?,
    url: String?,
    message: String?,
    result: JsResult?,
  ): Boolean {
    when (mode) {
      0 -> {
        val builder = AlertDialogBuilder(context as Activity, R.style.AlertDialogStyle)
        builder.setMessage(message)
        val positiveListener = DialogClickListener(result, 0)
        builder.setPositiveButton(android.R.string.ok, positiveListener)
        val negativeListener = DialogClickListener(result, 1)
        builder.setNegativeButton(android.R.string.cancel, negativeListener)
        // Dismissing the dialog without pressing a button cancels the JsResult, so the page's
        // confirm call does not stay unanswered.
        builder.setOnCancelListener { result?.cancel() }
        builder.create().show()
        // Returning true tells the WebView that this client handles the prompt.
        return true
      }

      else -> {
        return super.onJsConfirm(view, url, message, result)
      }
    }
  }

  override fun onProgressChanged(view: WebView?, newProgress: Int) {
    when (mode) {
      1 -> {
        val progressBar = context as LinearProgressIndicator
        progressBar.setProgress(newProgress)
        // A value of 100 hides the bar; any lower value, for example 40, sets the progress and
        // shows the bar again.
        if (newProgress == 100) {
          progressBar.hide()
        } else {
          val hideRunnable = Runnable(progressBar::show)
          val delay = 0
          if (delay > 0) {
            progressBar.removeCallbacks(hideRunnable)
            progressBar.postDelayed(hideRunnable, delay.toLong())
          } else {
            hideRunnable.run()
          }
        }
      }

      else -> {
        super.onProgressChanged(view, newProgress)
      }
    }
  }

  override fun onReceivedTitle(view: WebView?, title: String?) {
    when (mode) {
      1 -> {
        (host as MaterialToolbar).setTitle(title)
      }

      else -> {
        super.onReceivedTitle(view, title)
      }
    }
  }
}
