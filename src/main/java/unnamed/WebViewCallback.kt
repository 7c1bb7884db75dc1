/*
 * Callback whose index picks its job: build a WebView for the activity, or step back in the
 * activity's WebView history.
 */
package unnamed

import android.webkit.WebView
import com.ralletix.ui.screen.WebViewActivity

internal class WebViewCallback(private val webviewActivity: WebViewActivity,private val i:Int): Function0<Any?> {
    override fun invoke(): Any? {
          when(i){
           0->{
                   return WebView(webviewActivity)

           }
            else->

                return if(webviewActivity.webView.canGoBack()){
                    // Returns true only when the history had a page to go back to; otherwise it
                    // returns false and does nothing.
                    webviewActivity.webView.goBack()
                    true
                }else{
                    false
                }

          }


    }

}
