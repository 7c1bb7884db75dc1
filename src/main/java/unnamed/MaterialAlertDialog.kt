/*
 * Builds a Material alert dialog in steps: set the title, message and buttons, then create. Button
 * listeners are attached only once the dialog shows, so a click runs only the caller's listener
 * and the dialog stays open until that listener closes it.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A Material alert dialog with a title, a message and up to two buttons; the buttons run their
 * listeners and leave closing the dialog to them.
 */
class MaterialAlertDialog(context: Context) {

    fun interface DismissListener {
        fun onDismiss()
    }

    private val builder = MaterialAlertDialogBuilder(context)
    private var confirm: View.OnClickListener? = null
    private var neutral: View.OnClickListener? = null

    /**
     * Read when the dialog is dismissed, not when it is created, so it can be set or changed after
     * create.
     */
    var dismissListener: DismissListener? = null

    fun title(title: CharSequence) {
        builder.setTitle(title)
    }

    fun message(message: CharSequence) {
        builder.setMessage(message)
    }

    fun confirmButton(title: CharSequence, listener: View.OnClickListener) {
        confirm = listener
        // The builder gets a null listener here; the real one replaces the button's own handler in
        // create, which stops the click from dismissing the dialog by itself.
        builder.setPositiveButton(title, null)
    }

    fun neutralButton(title: CharSequence, listener: View.OnClickListener) {
        neutral = listener
        builder.setNeutralButton(title, null)
    }

    fun create(): Dialog {
        builder.setOnDismissListener { dismissListener?.onDismiss() }
        val dialog = builder.create()
        // getButton returns null until the dialog is shown, so the listeners can only be attached
        // here.
        dialog.setOnShowListener {
            confirm?.let { dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener(it) }
            neutral?.let { dialog.getButton(DialogInterface.BUTTON_NEUTRAL)?.setOnClickListener(it) }
        }
        return dialog
    }
}
