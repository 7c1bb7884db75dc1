package unnamed

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.stripe.android.model.CardBrand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Thin front for the card form: every call is handed to the embedded TopUpViewModel, which holds
 * the state and its observers.
 */
class CardFormViewModel(
    savedStateHandle: SavedStateHandle,
    builder: ListingSectionsBuilder,
    onboardingBuilder: AdvertFormMapper,
    currencyUtils: CurrencyUtils,
    connectivityChecker: ConnectivityChecker,
    featuredAdsDao: FeaturedAdsRepository,
    stringUtils: StringUtils,
    sessionManager: SessionManager2,
    app: Application,
    val stripeHelper: StripeHelper,
) : AndroidViewModel(app) {

    /**
     * The top-up model is scoped to this view model, so it lives exactly as long as this instance.
     */
    val topUpViewModel = TopUpViewModel(
        scope = ViewModelScopes.scopeOf(this),
        savedStateHandle = savedStateHandle,
        currencyUtils = currencyUtils,
        app = app,
        builder = builder,
        onboardingBuilder = onboardingBuilder,
        connectivityChecker = connectivityChecker,
        stripeHelper = stripeHelper,
        featuredAdsDao = featuredAdsDao,
        stringUtils = stringUtils,
        sessionManager = sessionManager,
    )

    val delegate = com.ralletix.ui.screen.fads.FeaturedAdsOnboardingDelegate(this)

    /** The payment step of the form (3-D Secure results and their errors). */
    val paymentHandler = CardPaymentHandler(viewModelScope, stripeHelper)

    fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<Any?>) {
        topUpViewModel.observe(lifecycleOwner, observer)
    }

    fun setEmail(email: String?) {
        topUpViewModel.setEmail(email)
    }

    /** The amount field was edited: the amount is kept and the form is shown again with its validation. */
    fun onTextChanged(text: String?) {
        topUpViewModel.state.draft.amount = text
        topUpViewModel.amountChanged()
    }

    fun setBillingDetails(cardNumber: String?, brand: CardBrand?, valid: Boolean) {
        // The card input brand is translated by the Stripe helper before it is stored
        val cardBrand = stripeHelper.mapCardBrand(brand)
        topUpViewModel.setBillingDetails(cardNumber, cardBrand, valid)
    }

    /**
     * The Stripe helper runs the confirmation directly; the top-up model is not told about it
     * here.
     */
    fun confirmPayment(fragment: Fragment, secretKey: String) {
        stripeHelper.confirmPayment(fragment, secretKey)
    }

    private val loading = MutableLiveData(false)

    /** The form's rows, each time the top-up model rebuilds them. */
    val items: LiveData<List<Any>> = MediatorLiveData<List<Any>>().apply {
        addSource(topUpViewModel.resultLiveData) { state -> (state as? LoadedItemsState)?.let { value = it.items.filterNotNull() } }
    }

    /** An edited row rebuilds the form with the amount's validation showing. */
    @Suppress("UNUSED_PARAMETER")
    fun onItemChanged(item: Any?) {
        topUpViewModel.amountChanged()
    }

    /** Saves the form off the main thread; loading shows while it runs. */
    fun clickSave() {
        loading.value = true
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { topUpViewModel.submitTopUp(null) }
            } finally {
                loading.value = false
            }
        }
    }

    fun observeLoading(owner: LifecycleOwner, observer: (Boolean) -> Unit) = loading.observe(owner) { observer(it) }
}
