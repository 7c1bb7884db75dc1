package unnamed

import android.content.DialogInterface
import android.webkit.JsResult

/** Answers a page's confirm dialog: button 0 confirms it, any other cancels it. */
class DialogClickListener(private val result: JsResult?, private val button: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (button == 0) result?.confirm() else result?.cancel()
    }
}
