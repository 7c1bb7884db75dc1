/*
 * Thin layer over TopUpHelper for a card top-up form. Each field update writes into the helper's
 * payment details and then launches a matching update action with its own error handler. Activity
 * results and confirmation use error handler code 2. Observers of top-up data are registered on
 * the helper. The Stripe next-action step goes straight to the Stripe client held by stripeHelper.
 */
package com.ralletix.viewmodel

import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import com.ralletix.model.business.ErrorParser
import com.ralletix.model.business.fads.FeaturedAdsResponse
import com.stripe.android.model.CardBrand
import unnamed.ActivityResultAction
import unnamed.AmericanExpressBrand
import androidx.lifecycle.AndroidViewModel
import unnamed.ConnectivityChecker
import unnamed.CurrencyUtils
import unnamed.DinersClubBrand
import unnamed.DiscoverBrand
import unnamed.ErrorHandler
import unnamed.ErrorHandlers
import com.ralletix.model.business.fads.ExpiryDate
import unnamed.FeaturedAdsDao
import unnamed.JcbBrand
import androidx.lifecycle.LifecycleOwner
import unnamed.MasterCardBrand
import androidx.lifecycle.Observer
import unnamed.AdvertFormMapper
import androidx.lifecycle.SavedStateHandle
import unnamed.SessionManager
import unnamed.StringUtils
import unnamed.StripeHelper
import unnamed.TopUpBuilder
import unnamed.TopUpHelper
import unnamed.UnionPayBrand
import unnamed.UnknownBrand
import unnamed.UpdateAmountAction
import unnamed.UpdateCardNumberAction
import unnamed.UpdateCvcAction
import unnamed.UpdateExpiryDateAction
import unnamed.ViewModelScopes
import unnamed.VisaBrand
import unnamed.launchSafely
import unnamed.setCardBrand

/**
 * stripeHelper is kept as a property so handleNextAction can reach its Stripe client; the same
 * instance is also passed into the helper.
 */
public final class TopUpViewModel(savedStateHandle: SavedStateHandle, builder: TopUpBuilder, onboardingBuilder: AdvertFormMapper, currencyUtils: CurrencyUtils, connectivityChecker: ConnectivityChecker, featuredAdsDao: FeaturedAdsDao, stringUtils: StringUtils, errorParser: ErrorParser, sessionManager: SessionManager, app: Application, val stripeHelper: StripeHelper) : AndroidViewModel(app) {

    val topUpHelper: TopUpHelper = TopUpHelper(
        ViewModelScopes.scopeOf(this), savedStateHandle, currencyUtils, app, builder, onboardingBuilder, connectivityChecker, stripeHelper,
        featuredAdsDao, stringUtils, errorParser, sessionManager
    )

    fun handleActivityResult(requestCode: Int, intent: Intent?) {
        // requestCode and intent are wrapped in an ActivityResultAction run by the helper, with
        // failures sent to an ErrorHandler built with code 2 and the helper.
        topUpHelper.launchSafely(block = ActivityResultAction(topUpHelper, requestCode, intent, null), onError = ErrorHandler(2, topUpHelper))
    }

    fun handleNextAction(fragment: Fragment, secretKey: String) {
        // secretKey is passed to the Stripe SDK as the payment's client secret, and the SDK may
        // open its authentication step from the given fragment.
        stripeHelper.stripe.handleNextActionForPayment(fragment, secretKey)
    }

    fun observeTopUp(lifecycleOwner: LifecycleOwner, observer: Observer<FeaturedAdsResponse.TopUp>) {
        topUpHelper.observeTopUp(lifecycleOwner, observer)
    }

    fun observeTopUpUpdates(lifecycleOwner: LifecycleOwner, observer: Observer<FeaturedAdsResponse.TopUp>) {
        topUpHelper.observeTopUpUpdates(lifecycleOwner, observer)
    }

    fun updateAmount(amount: String?) {
        // The value is stored before the action is launched so that UpdateAmountAction works on
        // the new amount; every field update here keeps this store-then-launch order.
        topUpHelper.getPaymentDetails().amount = amount
        topUpHelper.launchSafely(block = UpdateAmountAction(topUpHelper, null), onError = ErrorHandlers.amountError)
    }

    fun updateCvc(cvc: String?) {
        topUpHelper.getPaymentDetails().cvc = cvc
        topUpHelper.launchSafely(block = UpdateCvcAction(topUpHelper, null), onError = ErrorHandlers.cvcError)
    }

    fun updateExpiryDate(expiryDateText: String?, expiryDate: ExpiryDate?) {
        topUpHelper.getPaymentDetails().expiryDateText = expiryDateText
        topUpHelper.getPaymentDetails().expiryDate = expiryDate
        topUpHelper.launchSafely(block = UpdateExpiryDateAction(topUpHelper, null), onError = ErrorHandlers.expiryDateError)
    }

    fun updateCardNumber(cardNumber: String?, brand: CardBrand?, cardNumberValid: Boolean) {
        // Maps the Stripe brand to the form's brand object; for example CardBrand.Visa gives
        // VisaBrand, while null or any brand not listed gives UnknownBrand.
        val cardBrand = when (brand) {

            CardBrand.Visa -> VisaBrand
            CardBrand.MasterCard -> MasterCardBrand
            CardBrand.AmericanExpress -> AmericanExpressBrand
            CardBrand.Discover -> DiscoverBrand
            CardBrand.JCB -> JcbBrand
            CardBrand.DinersClub -> DinersClubBrand
            CardBrand.UnionPay -> UnionPayBrand
            else -> UnknownBrand
        }
        // Number, validity flag and brand are all written before UpdateCardNumberAction is
        // launched, so the action sees a consistent set.
        topUpHelper.getPaymentDetails().cardNumber = cardNumber
        topUpHelper.getPaymentDetails().cardNumberValid = cardNumberValid
        topUpHelper.getPaymentDetails().setCardBrand(cardBrand)
        topUpHelper.launchSafely(block = UpdateCardNumberAction(topUpHelper, null), onError = ErrorHandlers.cardNumberError)
    }

    /** A chosen top-up amount option fills the amount field. */
    fun selectAmount(amount: Any?) {
        // The option is turned into text with toString, so an Int 50 becomes "50", and a null
        // option passes null as the amount.
        updateAmount(amount?.toString())
    }

    /** The saved card is removed from the form: its number, expiry and CVC are cleared. */
    fun removeCard(card: Any?) {
        // The same details object is changed in place. Afterwards only cardNumberChanged is
        // called, and none of the expiry or CVC update actions are launched.
        val details = topUpHelper.getPaymentDetails()
        details.cardNumber = null
        details.cardNumberValid = false
        details.expiryDateText = null
        details.expiryDate = null
        details.cvc = null
        topUpHelper.cardNumberChanged()
    }

    /** Submits the top-up with the card on the form; failures go to the error handler with code 2. */
    fun confirm() {
        val onError = ErrorHandler(2, topUpHelper)
        // runCatching turns any exception from submitTopUp into a failure that onFailure passes to
        // the handler, so the launched task itself ends without throwing.
        topUpHelper.launchTask(task = { runCatching { topUpHelper.submitTopUp(null) }.onFailure(onError) })
    }
}
