package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.identity.Identity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no state itself; it builds one LabelViewModel, passing accountDao as labelsDao and its own
 * viewModelScope as highlightFactory.
 */
class AccountViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    sessionManager: SessionManager2,
    builder: TextBuilder,
    private val accountDao: AccountDao,
    notificationsPermission: NotificationsPermission
) : AndroidViewModel(app) {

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

    /** What the account screen is asked to do next (AccountEventHandler consumes them). */
    val events = LiveEvent<Any?>()

    fun observeEvents(owner: LifecycleOwner, observer: Observer<Any?>) = events.observe(owner, observer)

    /** The settings open with the account's alerts (none when they can't be loaded). */
    private fun openSettings() {
        viewModelScope.launch {
            val alerts = runCatching {
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    com.ralletix.model.business.AlertsApiAdapter().parse(accountDao.fetchAlerts().alerts)
                }
            }.getOrDefault(com.ralletix.model.business.Alerts(emptyMap()))
            events.post(AccountEvent.OpenSettings(SettingsArgs(null, null, alerts, null)))
        }
    }

    /**
     * Log out, in the first commit's steps and order (SignOutContinuation, case 4): Google's sign-in cleared where
     * Play services run, the session cleared, the app's notifications cancelled, then the server's session ended
     * (FlatshareApi.logout, sent with the session's cookie). The hub shows its signed-out menu.
     */
    private fun logOut() {
        val component = (getApplication<Application>() as ComponentHolder).generatedComponent() as AppModule
        val dateUtils = component.createAppContext()
        if (dateUtils.isGooglePlayServicesAvailable()) Identity.getSignInClient(dateUtils.application).signOut()
        userRepository.clearSession()
        val notifications = component.provider5.get() as PreferenceStore2
        notifications.getNotificationManager()?.let { manager ->
            listOf(1, 3, 5, 6).forEach { manager.cancel(it) }
            notifications.getActiveNotifications().filter { it.id == 4 }.forEach { manager.cancel(it.tag, it.id) }
        }
        accountHandler.buildAccountMenu(null)
        val accountDao = component.createAuthRepository()
        val params = RequestFactory.buildQueryParams(accountDao.tertiary as RequestFactory, null, 3)
        accountHandler.launch({ withContext(Dispatchers.IO) { (accountDao.secondary as HttpClient).execute((accountDao.primary as FlatshareApi).logout(params)) } })
    }

    /** A tapped row that leads to another screen opens it. */
    fun onItemClicked(item: Any?) {
        if (item is androidx.navigation.NavDirections) destinations.post(item)
        if (item is AccountUserItem) return events.post(AccountEvent.OpenProfile)
        // The signed-out prompt (its register and log-in buttons) opens the new or existing account choice.
        if (item is SignInItem && userRepository.currentUser == null) {
            return destinations.post(androidx.navigation.ActionOnlyNavDirections(com.ralletix.spareroomuk.R.id.newExistingActivity))
        }
        val event = when ((item as? AccountItem)?.id) {
            SettingsAction2 -> return openSettings()
            MyAdvertsAction2 -> AccountEvent.OpenAdverts(null)
            InterestsAction -> AccountEvent.OpenInterested
            BoostsAction -> AccountEvent.OpenBoosts(null)
            FeaturedAdsAction -> AccountEvent.OpenFeaturedAds
            UpgradeAction -> AccountEvent.UpgradeAccount
            ContactSupportAction -> AccountEvent.OpenSupport
            RecommendAppAction -> AccountEvent.RecommendApp
            PrivacyPolicyAction -> AccountEvent.OpenPrivacyPage
            TermsAction -> AccountEvent.OpenTermsPage
            LogOutAction -> return logOut()
            else -> return
        }
        events.post(event)
    }
}
