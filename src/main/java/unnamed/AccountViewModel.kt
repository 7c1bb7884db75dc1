package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel as ViewModelBase
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

/**
 * Holds no state itself; it builds one LabelViewModel, passing accountDao as labelsDao and its own
 * viewModelScope as highlightFactory.
 */
class AccountViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    sessionManager: SessionManager2,
    builder: TextBuilder,
    accountDao: AccountDao,
    notificationsPermission: NotificationsPermission
) : ViewModelBase(app) {

    val accountManager = LabelViewModel(
        highlightFactory = viewModelScope,
        saveStateHandle = savedStateHandle,
        sessionManager = sessionManager,
        builder = builder,
        labelsDao = accountDao,
        notificationsPermission = notificationsPermission,
    )

    /** The advert requests the change form sends. */
    val adRepository: AdRepository by lazy {
        (com.ralletix.App.instance.generatedComponent() as AppModule).let { AdRepository(it.createDraftRepository(), it.createAdStore(), RequestFactory(21, false)) }
    }

    val alertsStore = AlertsStore(viewModelScope)

    /** The account screen's handler of menu actions and account requests. */
    val draftViewModel = AccountViewModel8(viewModelScope, sessionManager, StringProvider(app))

    /** The signed-in user's session. */
    val userRepository: SessionManager2 = sessionManager

    /** The advert change form being filled in. */
    lateinit var draft: AdChangeDraft

    private val screen = MutableLiveData<Any?>()

    fun observe(owner: LifecycleOwner, observer: Observer<Any?>) = screen.observe(owner, observer)

    /** Whether a screen is observing this model. */
    fun isViewAttached(): Boolean = screen.hasObservers()

    /** Shows the form as the draft now holds it. */
    fun render() {
        screen.postValue(draft)
    }

    fun logEvent(event: AdChangeEvent) {
        AnalyticsEventBus.trackEvent(event.name)
    }

    /** The account menu's handler: it builds the rows for the signed-in user, or the sign-in prompt. */
    val accountHandler: DraftViewModel by lazy {
        val component = (app as ComponentHolder).generatedComponent() as AppModule
        val billingHelper = component.billingHelperProvider.get() as BillingHelper
        val preferences = component.createPreferences()
        DraftViewModel(viewModelScope, savedStateHandle, sessionManager, billingHelper, preferences,
            PropertyOfferedAdvertBuilder(app, sessionManager, billingHelper, preferences))
    }

    private val destinations = LiveEvent<androidx.navigation.NavDirections>()

    /** The rows of the account screen, as the account handler builds them. */
    fun observeItems(owner: LifecycleOwner, observer: (List<Any>) -> Unit) =
        accountHandler.observeStates(owner) { (it as? AccountState)?.let { state -> observer(state.items) } }

    /** The screens the account screen opens. */
    fun observeDestinations(owner: LifecycleOwner, observer: (androidx.navigation.NavDirections) -> Unit) =
        destinations.observe(owner) { observer(it) }

    /** A tapped row that leads to another screen opens it. */
    fun onItemClicked(item: Any?) {
        if (item is androidx.navigation.NavDirections) destinations.post(item)
        // The settings row opens the settings screen with its args (no alerts loaded here).
        if ((item as? AccountItem)?.id == SettingsAction2) destinations.post(object : androidx.navigation.NavDirections {
            override val actionId = com.ralletix.spareroomuk.R.id.settingsFragment
            override val arguments = androidx.core.os.bundleOf("args" to SettingsArgs(null, null, com.ralletix.model.business.Alerts(emptyMap()), null))
        })
        // The featured ads row opens the hub for a featured ads user, else the onboarding with a top-up
        // of 1000 in the country's currency (as AccountEventHandler's OpenFeaturedAds does).
        if ((item as? AccountItem)?.id == FeaturedAdsAction) destinations.post(object : androidx.navigation.NavDirections {
            override val actionId = if (userRepository.session?.isFeaturedAdsUser() == true) com.ralletix.spareroomuk.R.id.featuredAdsHostFragment
                else com.ralletix.spareroomuk.R.id.featuredAdsOnboardingFragment
            override val arguments = androidx.core.os.bundleOf("args" to com.ralletix.model.business.fads.FeaturedAdsTopUpArgs(
                com.ralletix.model.business.fads.Amount(CountryConfig4.instance().currencyCode(), 1000L), null, NoPromotionType))
        })
        // The boosts row opens the boosts screen (as AccountEventHandler's OpenBoosts does); no product is named yet.
        if ((item as? AccountItem)?.id == BoostsAction) destinations.post(object : androidx.navigation.NavDirections {
            override val actionId = com.ralletix.spareroomuk.R.id.boostsFragment
            override val arguments = androidx.core.os.bundleOf("args" to null)
        })
        // The upgrade row opens the upgrades on offer to the account.
        if ((item as? AccountItem)?.id == UpgradeAction) destinations.post(object : androidx.navigation.NavDirections {
            override val actionId = com.ralletix.spareroomuk.R.id.upgradeFragment
            override val arguments = androidx.core.os.bundleOf("args" to UpgradeArgs(com.ralletix.model.business.UpgradeContext.MY_ACCOUNT))
        })
    }
}
