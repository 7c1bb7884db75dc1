/*
 * Reformats the field's digits as the user types and refreshes the edit text's error, icon and
 * callbacks after every edit. onTextChanged only computes the formatted text and caret position
 * into pendingText and pendingSelection. afterTextChanged then writes them back with isUpdating
 * set, so the callbacks that its own setText triggers return at once. It then recomputes the error
 * message and icon from BecsDebitBsbEditText.e(editText) and hands that same result to
 * onBankChangedCallback. Finally it fires onCompletedCallback when f() returns true.
 */
package unnamed

import android.text.Editable
import com.ralletix.spareroomuk.R
import com.stripe.android.view.BecsDebitBsbEditText

class BsbTextWatcher(
    val editText: BecsDebitBsbEditText
) : BaseTextWatcher(0) {
    var isUpdating = false
    var pendingSelection: Int? = null
    var pendingText: String? = null

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Ignore programmatic updates initiated by this watcher
        if (isUpdating) {
            return
        }

        // Edits that begin after index 4 leave pendingText null, so afterTextChanged does not
        // rewrite the text.
        if (start > 4) {
            return
        }

        val raw = s?.toString().orEmpty()
        val digitsOnly = raw.filter { it.isDigit() }
        // Insert a dash after the first three digits
        val formatted = if (digitsOnly.length >= 3) {
            // The dash is added as soon as there are three digits: "12345" becomes "123-45", and
            // "123" becomes "123-" because the second part is empty.
            listOf(digitsOnly.take(3), digitsOnly.takeLast(digitsOnly.length - 3)).joinToString("-")
        } else {
            digitsOnly
        }

        pendingText = formatted
        // The caret is placed after the last formatted character.
        pendingSelection = formatted.length
    }

    override fun afterTextChanged(editable: Editable?) {
        if (isUpdating) {
            return
        }

        // setText below fires this watcher's own callbacks again, and the flag makes them return
        // before they compute or apply anything.
        isUpdating = true

        // When n0 is true, the pending text is dropped without being applied.
        if (!editText.n0) {
            // Apply the formatted text and selection computed in onTextChanged
            pendingText?.let { text ->
                editText.setText(text)
                pendingSelection?.let { selection ->
                    editText.setSelection(selection.coerceIn(0, editText.fieldText.length))
                }
            }
        }

        // Clearing the pending values means a later edit that is skipped in onTextChanged cannot
        // reapply stale text.
        pendingText = null
        pendingSelection = null
        isUpdating = false

        // A field is flagged invalid only when e(editText) returns null and at least two
        // characters have been entered, so a single character never shows an error.
        val isInvalid = BecsDebitBsbEditText.e(editText) == null && editText.fieldText.length >= 2
        editText.errorMessage = if (isInvalid) {
            editText.resources.getString(
                R.string.becs_widget_bsb_invalid
            )
        } else {
            null
        }

        editText.shouldShowError = editText.errorMessage != null
        editText.onBankChangedCallback(BecsDebitBsbEditText.e(editText))

        val iconResource = if (isInvalid) {
            R.drawable.stripe_ic_bank_error
        } else {
            R.drawable.stripe_ic_bank_becs
        }

        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            iconResource,
            0,
            0,
            0
        )

        if (editText.f()) {
            editText.onCompletedCallback()
        }
    }
}
