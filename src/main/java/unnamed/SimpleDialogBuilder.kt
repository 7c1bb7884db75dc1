package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/** The views of a simple dialog: a title, a message and one action button. */
class SimpleDialogViews(val root: LinearLayout, val titleView: TextView, val messageView: TextView, val buttonView: Button)

/** What the dialog does besides its views. */
class DialogParams {
    var onCancelListener: DialogInterface.OnCancelListener? = null
}

/** Builds a dialog with a title, a message and a single action button, stacked vertically. */
class SimpleDialogBuilder(private val activity: Activity) {
    val params: Any = DialogParams()

    val views: SimpleDialogViews = run {
        val padding = (activity.resources.displayMetrics.density * 24).toInt()
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding / 2)
        }
        val title = TextView(activity).apply { textSize = 20f }
        val message = TextView(activity).apply { setPadding(0, padding / 2, 0, padding / 2) }
        val button = Button(activity).apply { gravity = Gravity.CENTER }
        root.addView(title)
        root.addView(message)
        root.addView(button)
        SimpleDialogViews(root, title, message, button)
    }

    fun create(): Dialog {
        val dialog = AlertDialog.Builder(activity).setView(views.root).create()
        dialog.setOnCancelListener((params as DialogParams).onCancelListener)
        return dialog
    }
}
