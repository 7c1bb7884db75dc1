/*
 * Adapts one text-change callback to several Stripe and Material text fields, using kind to decide
 * how owner and holder are cast. Only afterTextChanged does any work: it passes the field's edit
 * text and the new content to a callback. Owner and holder must therefore match the kind, or the
 * casts throw ClassCastException.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.StripeEditText

class TextWatcherAdapter(
    val owner: Any,
    val kind: Int,
    val holder: Any,
) : TextWatcher {
    private fun beforeCardNumberChanged(start: Int, count: Int, after: Int, sequence: CharSequence?) {}

    private fun onCardNumberChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {}

    private fun beforeCardFieldChanged(start: Int, count: Int, after: Int, sequence: CharSequence?) {}

    private fun onCardFieldChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {}

    private fun beforeTextFieldChanged(start: Int, count: Int, after: Int, sequence: CharSequence?) {}

    private fun onTextFieldChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {}

    private fun beforeInputLayoutChanged(start: Int, count: Int, after: Int, sequence: CharSequence?) {}

    private fun onInputLayoutChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {}

    private fun beforeSearchFieldChanged(start: Int, count: Int, after: Int, sequence: CharSequence?) {}

    private fun onSearchFieldChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {}

    /**
     * Kinds 0, 2 and 3 treat owner as the callback and read the edit text from the holder's
     * binding. Any kind above 3 or below 0 falls to the search-field branch.
     */
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> (owner as Function2<CardNumberEditText, Editable?, Unit>).invoke(
                (holder as CardNumberViewHolder).binding.editText as CardNumberEditText,
                s
            )

            // Here the roles swap: owner is the view holder that supplies the callback, and holder
            // is the edited field itself.
            1 -> (owner as CardFieldsViewHolder).onTextChanged.invoke(holder as StripeEditText, s)

            2 -> (owner as Function2<TextInputEditText, Editable?, Unit>).invoke(
                (holder as TextFieldViewHolder).binding.editText as TextInputEditText,
                s
            )

            3 -> (owner as Function2<TextInputEditText, Editable?, Unit>).invoke(
                (holder as InputLayoutViewHolder).binding.editText as TextInputEditText,
                s
            )

            else -> (owner as Function2<TextInputEditText, Editable?, Unit>).invoke(
                (holder as SearchFieldViewHolder).binding.editText,
                s
            )
        }
    }

    /**
     * Changes before and during editing are ignored.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
