/*
 * View holder for a card number row. On creation it styles the card field and forwards its text
 * and focus changes to the two callbacks the caller gives.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import com.ralletix.spareroomuk.R
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.StripeEditText

class CardNumberViewHolder(
    val binding: CardNumberItemBinding,
    onTextChanged: Function2<String, Boolean, Unit>,
    onFocusChanged: Function2<View, Boolean, Unit>,
) : ViewHolderBase(binding.root as FrameLayout) {

    init {
        // The cast throws unless binding.editText is a CardNumberEditText.
        val editText: StripeEditText = binding.editText as CardNumberEditText
        editText.addTextChangedListener(TextWatcherAdapter(onTextChanged, 0, this))
        editText.setTextColor(ViewUtils2.getColor(itemView, R.color.mineshaft_to_alice_blue))
        // Error colour equals the normal text colour, so invalid digits keep the same colour.
        editText.setErrorColor(ViewUtils2.getColor(itemView, R.color.mineshaft_to_alice_blue))
        editText.setOnFocusChangeListener(FocusChangeListener(onFocusChanged, 0))
    }
}
