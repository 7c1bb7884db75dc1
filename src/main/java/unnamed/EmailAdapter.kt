/*
 * Builds a fixed three-row list for changing an email address: two input fields made in code, then
 * a status line. Every edit in either field goes straight to the listener. Leaving a non-empty
 * field that fails the platform's email pattern sends the listener an error text instead.
 */
package unnamed

import android.content.Context
import android.text.InputType
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ralletix.spareroomuk.R

/**
 * Rows of the email sheet: the new address, the address again, and a line telling whether the
 * address is confirmed. The rows only report edits; the values are kept by the caller.
 */
class EmailAdapter(private val context: Context, private val listener: EmailItemClick) :
    RecyclerView.Adapter<EmailAdapter.RowHolder>() {

    interface EmailItemClick {
        fun emailChanged(value: String)
        fun emailConfirmationChanged(value: String)
        fun error(value: String)
    }

    class RowHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * True shows the instructions-sent text, false the not-confirmed text.
     */
    var state: Boolean = false
        set(value) {
            field = value
            notifyItemChanged(STATUS_ROW)
        }

    override fun getItemCount(): Int = 3

    /**
     * Each position is its own view type, so every holder serves one row and its listeners know
     * which field they belong to.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        // A bare TextView, which onBindViewHolder casts back to set the status text.
        if (viewType == STATUS_ROW) return RowHolder(TextView(context))
        val layout = TextInputLayout(context)
        layout.hint = context.getString(if (viewType == EMAIL_ROW) R.string.email else R.string.confirm_email)
        val field = TextInputEditText(layout.context)
        field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        field.doAfterTextChanged {
            val value = it?.toString().orEmpty()
            // viewType is captured here, so row 0 reports to emailChanged and row 1 to
            // emailConfirmationChanged.
            if (viewType == EMAIL_ROW) listener.emailChanged(value) else listener.emailConfirmationChanged(value)
        }
        // A malformed address is reported when the field is left, not on every keystroke.
        field.setOnFocusChangeListener { view, hasFocus ->
            val value = (view as TextView).text.toString()
            // An empty field left untouched reports nothing.
            if (!hasFocus && value.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                listener.error(context.getString(R.string.invalid_email_address))
            }
        }
        layout.addView(field)
        return RowHolder(layout)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // Input rows are not rebound, so their text stays as typed.
        if (position == STATUS_ROW) {
            (holder.view as TextView).setText(if (state) R.string.email_confirmation_instructions_sent else R.string.email_not_confirmed)
        }
    }

    /**
     * These are both positions and view types; the three match getItemCount.
     */
    companion object {
        const val EMAIL_ROW = 0
        const val CONFIRMATION_ROW = 1
        const val STATUS_ROW = 2
    }
}
