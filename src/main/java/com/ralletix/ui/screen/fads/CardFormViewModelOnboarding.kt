package com.ralletix.ui.screen.fads

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.fads.ExpiryDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CardFormViewModel
import unnamed.ErrorState4
import unnamed.LoadedItemsState
import unnamed.SuccessEvent
import unnamed.ThreeDSecureRequired

fun CardFormViewModel.send(value: FeaturedAdsOnboardingAction) {
    delegate.actions.value = value
}

/** The screen's actions: those sent to it, the form's rows as the top-up model builds them, and the top-up's outcome. */
fun CardFormViewModel.observeAction(lifecycleOwner: LifecycleOwner, observer: (FeaturedAdsOnboardingAction) -> Unit) {
    delegate.actions.observe(lifecycleOwner) { observer(it) }
    topUpViewModel.observeResult(lifecycleOwner) { state ->
        (state as? LoadedItemsState)?.let { observer(FeaturedAdsOnboardingAction.ShowItems(it.items.filterNotNull())) }
    }
    topUpViewModel.observeInfo(lifecycleOwner) { event ->
        when (event) {
            is ErrorState4 -> observer(FeaturedAdsOnboardingAction.ShowMessage(event.message))
            is ThreeDSecureRequired -> observer(FeaturedAdsOnboardingAction.ConfirmPayment(event.secretKey))
            is SuccessEvent -> observer(FeaturedAdsOnboardingAction.Navigate.ToNewFeaturedAd)
        }
    }
}

/** The loading state of the "Get started" button. */
fun CardFormViewModel.observe(owner: LifecycleOwner, state: (Boolean) -> Unit) {
    delegate.loading.observe(owner) { state(it) }
}

fun CardFormViewModel.onItemClicked() {
    topUpViewModel.postResult(topUpViewModel.build())
}

/** The form's fields as typed: each is kept and the form is shown again with its validation. */
fun CardFormViewModel.updateAmount(amount: String?) = onTextChanged(amount)

fun CardFormViewModel.updateDailyBudget(dailyBudget: String?) {
    topUpViewModel.state.draft.dailyBudget = dailyBudget
    topUpViewModel.dailyBudgetChanged()
}

fun CardFormViewModel.updateExpiryDate(expiryDateText: String?, expiryDate: ExpiryDate?) {
    topUpViewModel.state.draft.expiryDateText = expiryDateText
    topUpViewModel.state.draft.expiryDate = expiryDate
    topUpViewModel.expiryDateChanged()
}

fun CardFormViewModel.setCvc(cvc: String?) {
    topUpViewModel.state.draft.cvc = cvc
    topUpViewModel.cvcChanged()
}

/** Starts featured ads: the campaign's first top-up, paid by the card on the form. */
fun CardFormViewModel.onGetStartedClicked() {
    delegate.loading.value = true
    viewModelScope.launch {
        withContext(Dispatchers.IO) { topUpViewModel.payByCard(includeDailyBudget = true) }
        delegate.loading.value = false
    }
}
