/*
 * Routes events from the featured ads onboarding form into the fragment's view model, with the
 * role picked by handlerId. For 0 the second argument is new field text: the listener finds the
 * list row that owns the view and hands the value to the matching view model update. For any other
 * id the second argument is a focus flag, and gaining focus scrolls the field into view. Once a
 * card number validates or an expiry date parses, focus moves forward inside the fragment's
 * recycler view. For that step the fragment's binding must still be non-null.
 */
package unnamed

import android.view.FocusFinder
import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.model.business.fads.ExpiryDate
import com.ralletix.ui.screen.fads.FeaturedAdsOnboardingFragment
import com.ralletix.ui.screen.fads.setCvc
import com.ralletix.ui.screen.fads.updateAmount
import com.ralletix.ui.screen.fads.updateDailyBudget
import com.ralletix.ui.screen.fads.updateExpiryDate
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.CvcEditText
import com.stripe.android.view.ExpiryDateEditText

class FeaturedAdsFieldListener(
    private val fragment: FeaturedAdsOnboardingFragment,
    private val handlerId: Int
) : (View, Any?) -> Unit {

    /**
     * The casts below throw ClassCastException if the argument type does not match the handler
     * role: text or null for 0, Boolean otherwise.
     */
    override fun invoke(view: View, maybeNewText: Any?) {
        when (handlerId) {
            0 -> {
                val newText = maybeNewText as CharSequence?
                val fragment = fragment

                // Fails while the adapter has not been set up yet
                fragment.adapter
                // Views not bound to a row of the form are ignored.
                val itemId = (AdapterItems.itemFor(view) as ListItem?)?.id ?: return

                // Rows with any other id are ignored.
                when (itemId) {
                    ItemId.BUDGET_TOP_UP -> {
                        // The budget row holds two edit texts; the view id tells the top-up amount
                        // field from the daily budget field.
                        when (view.id) {
                            R.id.editTextOne -> fragment.viewModel.updateAmount(newText?.toString())
                            R.id.editTextTwo -> fragment.viewModel.updateDailyBudget(newText?.toString())
                        }
                    }
                    ListItem.ViewKey.CARD_NUMBER -> {
                        // If the view is not a CardNumberEditText, the brand is null and the card
                        // counts as invalid, but the text is still stored.
                        val cardEditText = view as? CardNumberEditText

                        val cardBrand = cardEditText?.cardBrand
                        val cardLength = cardEditText?.isCardNumberValid == true
                        val cardValid = cardLength

                        // Raw text, brand and validity are pushed on every change, so the view
                        // model also keeps partial numbers.
                        fragment.viewModel.setBillingDetails(newText?.toString(), cardBrand, cardValid)

                        // Focus advances only once the number is complete and valid; binding!!
                        // throws if the view has already been destroyed.
                        if (cardValid) {
                            val nextFocus =
                                FocusFinder.getInstance().findNextFocus(fragment.binding!!.recyclerView, view, View.FOCUS_FORWARD)
                            nextFocus?.requestFocus()
                        }
                    }
                    // The card details row hosts both the expiry and the CVC fields, told apart by
                    // view type.
                    ListItem.ViewKey.CARD_DETAILS -> {
                        // Other view types in this row are ignored.
                        when (view) {
                            is ExpiryDateEditText -> {
                                val expiryDate = view.validatedDate
                                val viewModel = fragment.viewModel

                                val rawText = newText?.toString()
                                // A null validatedDate gives a null ExpiryDate, while the typed
                                // text is still passed on.
                                val formatted = if (expiryDate != null)
                                    ExpiryDate(
                                        expiryDate.month,
                                        expiryDate.year
                                    )
                                else null

                                // Raw text and parsed date travel together, so the view model
                                // keeps what was typed even before it forms a date.
                                viewModel.updateExpiryDate(rawText, formatted)

                                if (expiryDate != null) {
                                    val nextFocus =
                                        FocusFinder.getInstance().findNextFocus(fragment.binding!!.recyclerView, view, View.FOCUS_FORWARD)
                                    nextFocus?.requestFocus()
                                }
                            }
                            is CvcEditText -> {
                                fragment.viewModel.setCvc(newText?.toString())
                            }
                        }
                    }
                }
            }
            else -> {
                // Every handlerId other than 0 treats the second argument as the view's new focus
                // state.
                val focused = maybeNewText as Boolean

                // Losing focus does nothing; only gaining it launches a scroll to this view.
                if (focused) {
                    fragment.launchInView(ScrollToFocusedField(fragment, view, null))
                }
            }
        }
    }
}
