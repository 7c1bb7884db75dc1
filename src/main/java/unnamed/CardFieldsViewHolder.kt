/*
 * View holder for the expiry and CVC card fields. Init gives both StripeEditTexts text-change and
 * focus listeners that call back through this holder, and bindState copies a TextValue into a
 * TextInputLayout and its field.
 */
package unnamed

import android.text.Editable
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.ralletix.spareroomuk.R
import com.stripe.android.view.StripeEditText

class CardFieldsViewHolder(
    val binding: CardFieldsBinding,
    val onTextChanged: (StripeEditText, Editable?) -> Unit,
    val onFocusChanged: (View, Boolean) -> Unit
) : ViewHolderBase(binding.root) {

    fun StripeEditText.setupEditText() {
        addTextChangedListener(TextWatcherAdapter(this@CardFieldsViewHolder, 1, this))
        setTextColor(getColor(R.color.mineshaft_to_alice_blue))
        setErrorColor(getColor(R.color.mineshaft_to_alice_blue))
        setOnFocusChangeListener(FocusChangeDispatcher(7, this@CardFieldsViewHolder))
    }

    init {
        binding.editTextExpiry.setupEditText()
        binding.editTextCvc.setupEditText()
    }

    fun bindState(
        state: TextValue,
        textInputLayout: TextInputLayout,
        editText: StripeEditText,
    ) {
        textInputLayout.hint = state.hint
        val errorMessage = state.error
        textInputLayout.error = errorMessage
        // The error line is shown only while the message is non-null.
        textInputLayout.isErrorEnabled = errorMessage != null

        // The field keeps what the user is typing unless the state forces its text or the field
        // has lost focus.
        if (state.forceText || !editText.isFocused)
            editText.updateText(state.text)

        if (state.shouldFocus)
            editText.focusInput()
    }
}
