/*
 * Handles edit-text callbacks from the card form of a CardFormFragment, with kind choosing the
 * role. Kind 0 receives the new text, finds the adapter item for the view, and uses the item's key
 * to push email, card number, expiry or CVC values into the card form view model. Focus moves
 * forward once the card number is complete or the expiry date validates. Any other kind receives a
 * focus flag and launches FieldFocusCheck when a card number, expiry or CVC field gains focus.
 */
package unnamed

import android.view.FocusFinder
import android.view.View

import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.CvcEditText
import com.stripe.android.view.ExpiryDateEditText

class EditTextListener constructor(
    val owner: CardFormFragment,
    val kind: Int
) : Function2<View, Any?, Unit> {

    /**
     * value holds the text for kind 0 and a Boolean focus flag for any other kind, and the casts
     * below throw if a caller mixes them up.
     */
    override fun invoke(view: View, value: Any?) {
        when (kind) {
            0 -> {
                val text = value as CharSequence?
                // fails fast while the adapter is not yet initialised
                owner.adapter
                // If the view has no adapter item, the text change is dropped.
                val item = EmailAdapter.findItemForView(view) as TransactionBase?
                if (item != null) {
                    if (item.key == ItemKey.Email) {
                        owner.getCardFormViewModel().setEmail(text?.toString())
                    } else if (item.key == ItemKey.CardNumber) {
                        val cardEdit = view as? CardNumberEditText
                        val brand = cardEdit?.cardBrand
                        // The field counts as complete only when I0 is true. A view that is not a
                        // CardNumberEditText gives a null brand and false completeness.
                        val complete = cardEdit?.I0
                        owner.getCardFormViewModel().setBillingDetails(text?.toString(), brand, complete == true)
                        if (complete == true) {
                            val binding = owner.binding!!
                            val focusFinder = FocusFinder.getInstance()
                            val parent = (binding as CardFormBinding).fieldsContainer
                            // Direction 2 is View.FOCUS_FORWARD, so focus moves to the next field
                            // inside fieldsContainer. binding!! throws if the binding is null at
                            // that moment.
                            val next = focusFinder.findNextFocus(parent, view, 2)
                            next?.requestFocus()
                        }
                    } else if (item.key == ItemKey.Expiry) {
                        // The Expiry key covers both the expiry and the CVC views, which are told
                        // apart here by view type.
                        if (view is ExpiryDateEditText) {
                            val expiry = view.validatedDate
                            val viewModel = owner.getCardFormViewModel()
                            val textValue = text?.toString()
                            // When validatedDate is null, expiry is stored as null while the raw
                            // text is still kept in expiryText.
                            val expiryDate = if (expiry != null) {
                                ExpiryDate(expiry.month, expiry.year)
                            } else {
                                null
                            }
                            val store = viewModel.store
                            val fields = store.state.fields
                            // The fields are mutated in place, so the dispatch has to follow these
                            // writes for the new values to be published.
                            fields.expiryText = textValue
                            fields.expiry = expiryDate
                            StoreUpdates.dispatch(store, null, CardFormUpdate(store, null, 8), StateReducer(8), 1)
                            if (expiry != null) {
                                val binding = owner.binding!!
                                val focusFinder = FocusFinder.getInstance()
                                val parent = (binding as CardFormBinding).fieldsContainer
                                val next = focusFinder.findNextFocus(parent, view, 2)
                                next?.requestFocus()
                            }
                        } else if (view is CvcEditText) {
                            val viewModel = owner.getCardFormViewModel()
                            val textValue = text?.toString()
                            val store = viewModel.store
                            // The CVC text is stored as typed, with no check here, and focus does
                            // not advance.
                            store.state.fields.cvc = textValue
                            StoreUpdates.dispatch(store, null, CardFormUpdate(store, null, 7), StateReducer(11), 1)
                        }
                    }
                }
            }
            else -> {
                val hasFocus = value as Boolean
                if (hasFocus) {
                    // An email field gaining focus, or any field losing focus, launches nothing.
                    if (view is CardNumberEditText || view is ExpiryDateEditText || view is CvcEditText) {
                        owner.launchTask(FieldFocusCheck(owner, null))
                    }
                }
            }
        }
    }
}
