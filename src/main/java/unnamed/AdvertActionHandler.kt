/*
 * Drives one of two screens, depending on which constructor built it. Built for advert details, it
 * keeps a mutable AdvertDraft2 in the draft field, restored from or written to the saved state
 * handle. It loads the advert, with one retry as the other advert type, and stores it as the last
 * viewed advert. Each user action follows the same order: a guard, a busy flag set on the draft,
 * updateViewState, the request, then the status and flags updated and updateViewState called
 * again. Nothing on screen changes until updateViewState copies the draft into an
 * AdvertContentState. Built for the search list, it registers LiveData sources, launches its
 * start-up tasks and keeps an item list that is replaced under a lock.
 */
package unnamed

import com.google.gson.Gson
import unnamed.SearchFilterFactory as ParametersToFiltersAdapter

import kotlinx.coroutines.CoroutineScope as HandlerScope
import android.app.Application
import com.ralletix.db.RalletixDatabase
import com.ralletix.integration.webservice.exception.OfflineException
import com.ralletix.spareroomuk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.SavedStateHandle as SavedStateStore
import com.ralletix.model.business.AdvertSaved
import com.ralletix.model.business.MessageSent
import com.ralletix.model.business.SearchListArgs

// Serves both the advert details screen and the search list; fields hold either screen's dependencies
class AdvertActionHandler : BaseHandler {
    // 0 for the advert details screen, 1 for the search list
    val handlerType: Int
    val application: Application
    /**
     * Holds the ImageLoader for advert details or the SearchFilterFactory for the search list;
     * users must cast it to match the constructor used.
     */
    val imageLoaderOrFiltersAdapter: Any
    val searchListRepository: SearchListRepository
    /**
     * Holds the AdvertDetailsBuilder for advert details or a SingleAdvertDao for the search list;
     * every message text in the details methods is formatted through it.
     */
    val builderOrSearchUtils: Any
    val sessionManager: SessionManager2
    val advertUtils: AdvertDisplayHelper
    /**
     * A LastViewedAdvertDao for advert details, or the RalletixDatabase for the search list.
     */
    val lastViewedAdvertDaoOrDatabase: Any
    /**
     * An EcommerceHelper for advert details, or the FeatureManager passed as googleApiUtil for the
     * search list.
     */
    val ecommerceHelperOrGoogleApiUtil: Any
    val featureManager: FeatureManager
    /**
     * A SingleAdvertDao for advert details, or the LocationService for the search list.
     */
    val singleAdvertDaoOrLocationService: Any
    /**
     * A ConnectivityChecker for advert details, or the location PermissionChecker for the search
     * list; canProceed, showInterest and the advert loading all cast it to ConnectivityChecker.
     */
    val connectivityCheckerOrLocationPermissions: Any
    /**
     * The notifications PermissionChecker for advert details, or the LocationDao for the search
     * list.
     */
    val notificationsPermissionOrLocationDao: Any
    /**
     * A FeatureManager used for event counters and settings in advert details, or the
     * SearchListBuilder for the search list.
     */
    val eventsDaoOrBuilder: Any
    val handlerTag: String
    /**
     * A FeatureManager for advert details, or the mutable item list that replaceItems and
     * updateFirstItem work on for the search list.
     */
    val emailUtilsOrItems: Any
    /**
     * A NewAdvertConverter for advert details, or the SearchListState for the search list.
     */
    val newAdvertConverterOrState: Any
    /**
     * Only the advert details constructor assigns it; every details method casts it to
     * AdvertDraft2, so they need that constructor to have run.
     */
    var draft: Any? = null
    /**
     * The search list arguments read from the saved state key "args"; they stay null when the key
     * is absent.
     */
    var args: SearchListArgs? = null
    var searchesObserver: SearchesObserver? = null

    /**
     * Delegates to the private constructor with a fresh SourceLiveData(0), so the same instance
     * goes to the superclass and is kept in hand to add the LiveData sources.
     */
    constructor(
        application: Application,
        savedStateHandle: SavedStateStore,
        parametersToFiltersAdapter: ParametersToFiltersAdapter,
        searchListRepository: SearchListRepository,
        searchUtils: SingleAdvertDao,
        sessionManager: SessionManager2,
        advertUtils: AdvertDisplayHelper,
        database: RalletixDatabase,
        googleApiUtil: FeatureManager,
        featureManager: FeatureManager,
        locationService: LocationService,
        locationPermissions: PermissionChecker,
        locationDao: LocationDao,
        builder: SearchListBuilder,
        scope: HandlerScope
    ) : this(
        application, savedStateHandle, parametersToFiltersAdapter, searchListRepository, searchUtils,
        sessionManager, advertUtils, database, googleApiUtil, featureManager, locationService,
        locationPermissions, locationDao, builder, scope, SourceLiveData(0)
    )

    private constructor(
        application: Application,
        savedStateHandle: SavedStateStore,
        parametersToFiltersAdapter: ParametersToFiltersAdapter,
        searchListRepository: SearchListRepository,
        searchUtils: SingleAdvertDao,
        sessionManager: SessionManager2,
        advertUtils: AdvertDisplayHelper,
        database: RalletixDatabase,
        googleApiUtil: FeatureManager,
        featureManager: FeatureManager,
        locationService: LocationService,
        locationPermissions: PermissionChecker,
        locationDao: LocationDao,
        builder: SearchListBuilder,
        scope: HandlerScope,
        mediatorLiveData: SourceLiveData
    ) : super(mediatorLiveData, SourceLiveData(1), scope = scope) {
        // Uses 1 for the search list, matching the field's comment.
        handlerType = 1
        this.application = application
        imageLoaderOrFiltersAdapter = parametersToFiltersAdapter
        this.searchListRepository = searchListRepository
        builderOrSearchUtils = searchUtils
        this.sessionManager = sessionManager
        this.advertUtils = advertUtils
        lastViewedAdvertDaoOrDatabase = database
        ecommerceHelperOrGoogleApiUtil = googleApiUtil
        this.featureManager = featureManager
        singleAdvertDaoOrLocationService = locationService
        connectivityCheckerOrLocationPermissions = locationPermissions
        notificationsPermissionOrLocationDao = locationDao
        eventsDaoOrBuilder = builder
        handlerTag = "SearchListHandler"
        emailUtilsOrItems = ArrayList<Any?>()
        val args = savedStateHandle.get<SearchListArgs>("args")
        this.args = args
        // The state is enabled only when args exist and their enabled flag is true; missing args
        // give a disabled state.
        newAdvertConverterOrState = SearchListState(args != null && args.enabled)
        // Registers three sources on the shared mediator, session, monitor state and location,
        // each routed to SearchListCallback with its own index 0, 1 or 2.
        mediatorLiveData.addSource(sessionManager.sessionLiveData, ObserverAdapter2(20, SearchListCallback(this, 0)))
        val monitor = Monitors.main
        // The main monitor is updated before its state is observed, so the first value the source
        // delivers already reflects this update.
        monitor.update(true, false)
        mediatorLiveData.addSource(monitor.state, ObserverAdapter2(20, SearchListCallback(this, 1)))
        mediatorLiveData.addSource(
            locationService.locationData as androidx.lifecycle.LiveData<Any?>,
            ObserverAdapter2(20, SearchListCallback(this, 2))
        )
        // Task 1 runs in a new scope on the main dispatcher, separate from the handler's own
        // scope; init then starts task 0 through launchTask.
        val task = SearchListTask(this, null, 1)
        CoroutineScopes.newScope().launch(Dispatchers.Main, block = TaskRunner(task, null))
        init()
    }

    constructor(
        application: Application,
        scope: HandlerScope,
        savedStateHandle: SavedStateStore,
        imageLoader: ImageLoader,
        builder: AdvertDetailsBuilder,
        searchListRepository: SearchListRepository,
        lastViewedAdvertDao: LastViewedAdvertDao,
        ecommerceHelper: EcommerceHelper,
        singleAdvertDao: SingleAdvertDao,
        connectivityChecker: ConnectivityChecker,
        sessionManager: SessionManager2,
        notificationsPermission: PermissionChecker,
        eventsDao: FeatureManager,
        featureManager: FeatureManager,
        advertUtils: AdvertDisplayHelper,
        emailUtils: FeatureManager,
        newAdvertConverter: NewAdvertConverter
    ) : super(StateLiveData(), scope = scope, dispatchers = AppDispatchers()) {
        handlerType = 0
        this.application = application
        imageLoaderOrFiltersAdapter = imageLoader
        builderOrSearchUtils = builder
        this.searchListRepository = searchListRepository
        lastViewedAdvertDaoOrDatabase = lastViewedAdvertDao
        ecommerceHelperOrGoogleApiUtil = ecommerceHelper
        singleAdvertDaoOrLocationService = singleAdvertDao
        connectivityCheckerOrLocationPermissions = connectivityChecker
        this.sessionManager = sessionManager
        notificationsPermissionOrLocationDao = notificationsPermission
        eventsDaoOrBuilder = eventsDao
        this.featureManager = featureManager
        this.advertUtils = advertUtils
        emailUtilsOrItems = emailUtils
        newAdvertConverterOrState = newAdvertConverter
        handlerTag = "AdvertDetailsHandler"
        // A draft already in the saved state wins over the arguments; "args" is read, and must be
        // present, only when no draft was saved.
        val saved = savedStateHandle.get<AdvertDraft2>("savedDraft")
        val current = if (saved == null) {
            val args = savedStateHandle.get<AdvertArgs>("args")!!
            AdvertDraft2(
                args.origin, args.advertId, args.showPromotion, args.offered, args.searchId,
                args.retryWithOtherType, args.openedFromList, args.shouldMarkViewed
            )
        } else {
            saved
        }
        draft = current
        // Writing the draft back means a later construction with the same handle takes the
        // restored branch.
        savedStateHandle.set("savedDraft", current)
        // OPENED is tracked only for a newly built draft, not when a saved one is restored.
        if (saved == null) {
            track(AdvertAction.OPENED)
        }
    }

    /**
     * Refuses the action on the user's own advert, then after tracking checks login and
     * connectivity. The request goes through withMinDuration with 500 ms, and any exception or
     * unsuccessful response ends in the failure branch. On success the advert status becomes
     * "unsuitable". In both outcomes the busy flag is cleared and the view rebuilt.
     */
    suspend fun hideAdvert() {
        if (isOwnAdvert()) {
            showActionNotPossible()
            return
        }
        track(AdvertAction.HIDE)
        if (!canProceed()) {
            return
        }
        val result = runCatching {
            (draft as AdvertDraft2).isUpdatingVisibility = true
            updateViewState(null)
            val response = withMinDuration(500L, AdvertRequest(this, null, 0)).getOrThrow() as HideAdvertResponse
            if (!response.isSuccessful()) {
                throw Exception()
            }
        }
        if (result.isSuccess) {
            val current = draft as AdvertDraft2
            current.isUpdatingVisibility = false
            current.advert.status = "unsuitable"
            (draft as AdvertDraft2).update()
            updateViewState(null)
        }
        if (result.exceptionOrNull() != null) {
            (draft as AdvertDraft2).isUpdatingVisibility = false
            updateViewState(null)
            showMessage((builderOrSearchUtils as AdvertDetailsBuilder).formatString(R.string.failed_to_hide_advert))
        }
    }

    /**
     * Tracks LOAD and, only when offline, runs request kind 4 through withMinDuration before the
     * normal fetch, which then shows the offline error itself.
     */
    suspend fun loadAdvertData() {
        track(AdvertAction.LOAD)
        if (!(connectivityCheckerOrLocationPermissions as ConnectivityChecker).isConnected()) {
            withMinDuration(500L, AdvertRequest(this, null, 4))
        }
        fetchAndStoreAdvert()
    }

    /**
     * The save analytics event fires before canProceed, so it is recorded even when the save is
     * blocked by login or connectivity.
     */
    suspend fun saveAdvert() {
        if (isOwnAdvert()) {
            showActionNotPossible()
            return
        }
        track(AdvertAction.SAVE)
        val loggedIn = sessionManager.isLoggedIn()
        val current = draft as AdvertDraft2
        val offered = current.offered
        analytics.trackSave(loggedIn, offered)
        if (!canProceed()) {
            return
        }
        val result = runCatching {
            current.isSaving = true
            updateViewState(null)
            val response = withMinDuration(500L, AdvertRequest(this, null, 5)).getOrThrow() as SaveAdvertResponse
            if (!response.isSuccessful()) {
                throw Exception()
            }
        }
        if (result.isSuccess) {
            (draft as AdvertDraft2).isSaving = false
            val eventsDao = eventsDaoOrBuilder as FeatureManager
            val editor = eventsDao.getPreferences().edit()
            // Increments a persisted counter: a stored "save_advert" count of 3 becomes 4, written
            // asynchronously by apply.
            editor.putInt("save_advert", eventsDao.getCount("save_advert") + 1)
            editor.apply()
            val saved = draft as AdvertDraft2
            // "shortlist" marks the advert as saved; unsaveAdvert resets the status to an empty
            // string.
            saved.advert.status = "shortlist"
            saved.update()
            updateViewState(null)
            sendEvent(AdvertSaved)
        }
        if (result.exceptionOrNull() != null) {
            (draft as AdvertDraft2).isSaving = false
            updateViewState(null)
            showMessage((builderOrSearchUtils as AdvertDetailsBuilder).formatString(R.string.failed_to_save_advert))
        }
    }

    /**
     * A null or blank message is rejected before tracking anything else and before the login and
     * connectivity checks. On success the advert and message thread are replaced by those in the
     * response, the status becomes "contacted" and a message-sent event goes out. One follow-up
     * screen event comes after a one second delay.
     */
    suspend fun sendMessage(message: String?) {
        track(AdvertAction.MESSAGE)
        if (message == null || message.isBlank()) {
            showMessage((builderOrSearchUtils as AdvertDetailsBuilder).formatString(R.string.no_message))
            return
        }
        if (!canProceed()) {
            return
        }
        val result = runCatching {
            (draft as AdvertDraft2).isSendingMessage = true
            updateViewState(null)
            val response = withMinDuration(500L, MessageRequest(this, message, null, 1)).getOrThrow() as AdvertResponse<*>
            if (!response.isSuccess) {
                throw Exception()
            }
            response
        }
        if (result.isSuccess) {
            val response = result.getOrThrow()
            (draft as AdvertDraft2).advert = response.getAdvert()!!.toAdvertModel()
            val current = draft as AdvertDraft2
            // When the returned advert lacks a tracking key, one is built as advertiser id,
            // underscore, advert id; advertiser "u42" with advert "981" gives "u42_981".
            if (!current.advert.hasTrackingKey()) {
                val advert = current.advert
                val updated = when (advert) {
                    is OfferedAdvert -> advert.copy(
                        trackingKey = advert.getDetails().advertiserId + "_" + advert.getId()
                    )
                    is WantedAdvert -> advert.copy(
                        trackingKey = advert.getDetails().advertiserId + "_" + advert.getId()
                    )
                }
                current.advert = updated
            }
            current.messages = response.getMessages()
            current.isSendingMessage = false
            val eventsDao = eventsDaoOrBuilder as FeatureManager
            val editor = eventsDao.getPreferences().edit()
            editor.putInt("message_advert", eventsDao.getCount("message_advert") + 1)
            editor.apply()
            current.advert.status = "contacted"
            current.update()
            val advert = current.advert
            val ecommerceHelper = ecommerceHelperOrGoogleApiUtil as EcommerceHelper
            // Ecommerce event kind 2 is sent for a contacted advert; fetchAndStoreAdvert sends
            // kind 0 for a viewed one.
            EcommerceHelper.runAsync(AdvertEcommerceEvent(ecommerceHelper, advert, 2))
            updateViewState(null)
            val sent = (builderOrSearchUtils as AdvertDetailsBuilder).formatString(R.string.message_sent)
            sendEvent(MessageSent2(sent))
            delay(1000L)
            val basicProfileEnabled = featureManager
                .isEnabled("basic_profile_new", "{\"uk\":true, \"us\":true, \"fr\":false}")
            val sessionManager = this.sessionManager
            // Exactly one follow-up is chosen in this order: the basic profile screen when the
            // flag is on and the profile needs it, else a notification prompt for a logged in user
            // without permission who has not yet seen it, else MessageFlowFinished.
            if (basicProfileEnabled && ProfileChecks.needsBasicProfile(sessionManager.profile)) {
                sendEvent(OpenBasicProfile(BasicProfileArgs(BasicProfileEntry, false)))
            } else if (sessionManager.isLoggedIn() &&
                !(notificationsPermissionOrLocationDao as PermissionChecker).isGranted() &&
                !(eventsDaoOrBuilder as FeatureManager).getSettings().notificationPromptShown
            ) {
                (eventsDaoOrBuilder as FeatureManager).updateSettings(SettingsUpdates.markPromptShown)
                sendEvent(OpenNotificationPrompt(NotificationPromptArgs(NotificationPromptEntry)))
            } else {
                sendEvent(MessageFlowFinished)
            }
        }
        if (result.exceptionOrNull() != null) {
            (draft as AdvertDraft2).isSendingMessage = false
            updateViewState(null)
            showMessage((builderOrSearchUtils as AdvertDetailsBuilder).formatString(R.string.failedToSend))
        }
    }

    /**
     * Same flow as hideAdvert with request kind 6; success clears the status to an empty string
     * instead of setting "unsuitable".
     */
    suspend fun unhideAdvert() {
        if (isOwnAdvert()) {
            showActionNotPossible()
            return
        }
        track(AdvertAction.UNHIDE)
        if (!canProceed()) {
            return
        }
        val result = runCatching {
            (draft as AdvertDraft2).isUpdatingVisibility = true
            updateViewState(null)
            val response = withMinDuration(500L, AdvertRequest(this, null, 6)).getOrThrow() as AdvertUpdateResponse
            if (!response.isSuccessful()) {
                throw Exception()
            }
        }
        if (result.isSuccess) {
            val current = draft as AdvertDraft2
            current.isUpdatingVisibility = false
            current.advert.status = ""
            (draft as AdvertDraft2).update()
            updateViewState(null)
        }
        if (result.exceptionOrNull() != null) {
            (draft as AdvertDraft2).isUpdatingVisibility = false
            updateViewState(null)
            showMessage((builderOrSearchUtils as AdvertDetailsBuilder).formatString(R.string.failed_to_unhide_advert))
        }
    }

    /**
     * Same flow as saveAdvert with request kind 7 and the unsave analytics event, which also fires
     * before the login and connectivity checks; success clears the status and bumps no counter.
     */
    suspend fun unsaveAdvert() {
        if (isOwnAdvert()) {
            showActionNotPossible()
            return
        }
        track(AdvertAction.UNSAVE)
        val loggedIn = sessionManager.isLoggedIn()
        val current = draft as AdvertDraft2
        val offered = current.offered
        analytics.trackUnsave(loggedIn, offered)
        if (!canProceed()) {
            return
        }
        val result = runCatching {
            current.isSaving = true
            updateViewState(null)
            val response = withMinDuration(500L, AdvertRequest(this, null, 7)).getOrThrow() as AdvertUpdateResponse
            if (!response.isSuccessful()) {
                throw Exception()
            }
        }
        if (result.isSuccess) {
            val unsaved = draft as AdvertDraft2
            unsaved.isSaving = false
            unsaved.advert.status = ""
            (draft as AdvertDraft2).update()
            updateViewState(null)
        }
        if (result.exceptionOrNull() != null) {
            (draft as AdvertDraft2).isSaving = false
            updateViewState(null)
            showMessage((builderOrSearchUtils as AdvertDetailsBuilder).formatString(R.string.failed_to_unsave_advert))
        }
    }

    /**
     * Resets the base state, then launches SearchListTask 0 with FailureHandler 25 for errors.
     */
    fun init() {
        reset()
        launchTask(task = SearchListTask(this, null, 0), onError = FailureHandler(25))
    }

    /**
     * The draft's offered flag picks the endpoint, so flipping it before a call switches between
     * loadOffered and loadWanted. Only for offered adverts are legacy items, when present,
     * converted through NewAdvertConverter and they replace the advert's items.
     */
    fun fetchAdvert(): AdvertResponse<*> {
        val current = draft as AdvertDraft2
        val offered = current.offered
        val advertId = current.advertId
        val singleAdvertDao = singleAdvertDaoOrLocationService as SingleAdvertDao
        val response: AdvertResponse<*>
        if (offered) {
            response = singleAdvertDao.loadOffered(advertId)
            val advert = response.getAdvert() as OfferedAdvert?
            val legacyItems = advert?.getLegacyItems()
            if (advert != null && legacyItems != null) {
                advert.items = legacyItems.map { (newAdvertConverterOrState as NewAdvertConverter).convert(it) }
            }
        } else {
            response = singleAdvertDao.loadWanted(advertId)
        }
        return response
    }

    /**
     * Login is checked before connectivity: a logged out user is sent to login and never sees the
     * no-connection message.
     */
    fun canProceed(): Boolean {
        if (!sessionManager.isLoggedIn()) {
            showOfflineState()
            return false
        }
        if (!(connectivityCheckerOrLocationPermissions as ConnectivityChecker).isConnected()) {
            showMessage((builderOrSearchUtils as AdvertDetailsBuilder).formatString(R.string.no_connection))
            return false
        }
        return true
    }

    /**
     * Runs synchronously and catches every failure. Offline, it shows the offline error and leaves
     * the whole method. Otherwise it sets a loading state, may mark the advert viewed, and fetches
     * with at most one retry as the other type. A missing advert sends AdvertNotFound and stops
     * quietly. Any other failure is logged and shown as an error state with a retry option.
     */
    fun fetchAndStoreAdvert() {
        val current = draft as AdvertDraft2
        val result: Result<AdvertResponse<*>?> = runCatching {
            if (!(connectivityCheckerOrLocationPermissions as ConnectivityChecker).isConnected()) {
                showError(OfflineException())
                // Because runCatching is inline, this return leaves fetchAndStoreAdvert itself,
                // skipping all result handling below.
                return
            }
            setState(LoadingState(ScreenState.create()))
            val markViewed = current.shouldMarkViewed
            val advertId = current.advertId
            // A blank advert id is never marked viewed, even when the draft asks for it.
            if (markViewed && !advertId.isBlank()) {
                searchListRepository.markAsViewed(advertId, current.offered)
            }
            var response = fetchAdvert()
            if (response.isSuccess) {
                return@runCatching response
            }
            // Clearing the flag before the retry limits it to one per draft; if the second type
            // also fails, the advert stays on that type.
            if (current.retryWithOtherType) {
                current.retryWithOtherType = false
                current.offered = !current.offered
                response = fetchAdvert()
                if (response.isSuccess) {
                    return@runCatching response
                }
            }
            // Only a missing advert is treated as a normal outcome; any other unsuccessful
            // response becomes an exception and reaches the error path.
            if (!response.isAdvertMissing()) {
                throw Exception()
            }
            sendEvent(AdvertNotFound)
            null
        }
        val analytics = this.analytics
        if (result.isSuccess) {
            val response = result.getOrNull()
            if (response != null) {
                current.advert = response.getAdvert()!!.toAdvertModel()
                current.messages = response.getMessages()
                val advert = current.advert
                val lastViewedAdvertDao = lastViewedAdvertDaoOrDatabase as LastViewedAdvertDao
                val offered = advert is OfferedAdvert
                // The last viewed advert is stored as an offered flag plus its Gson JSON, and
                // commit writes it synchronously before the view updates.
                val editor = lastViewedAdvertDao.preferences.edit()
                editor.putBoolean("offered", offered)
                val stored: Advert = if (offered) advert as OfferedAdvert else advert as WantedAdvert
                editor.putString("advert", (lastViewedAdvertDao.serializer as Gson).toJson(stored))
                editor.commit()
                val viewedAdvert = current.advert
                val ecommerceHelper = ecommerceHelperOrGoogleApiUtil as EcommerceHelper
                EcommerceHelper.runAsync(AdvertEcommerceEvent(ecommerceHelper, viewedAdvert, 0))
                updateViewState(null)
                // The promotion needs the draft's flag, a logged in user, an eligible live advert
                // and someone else's advert; clearing the flag afterwards means it is offered at
                // most once per draft.
                if (current.showPromotion && sessionManager.isLoggedIn()) {
                    if (advertUtils.isEligible(current.advert) && current.advert.isLive && !isOwnAdvert()) {
                        analytics.trackPromotionShown(current.advert is OfferedAdvert)
                        sendEvent(ShowPromotion)
                    }
                }
                current.showPromotion = false
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            analytics.logError(HandledError("handled_advert", error))
            showError(error)
        }
    }

    fun showContactDetails() {
        track(AdvertAction.CONTACT_DETAILS)
        val phoneNumber = (draft as AdvertDraft2).advert.advertiserPhoneNumber!!
        val source = AdvertSource(phoneNumber, 1)
        sendEvent(OpenContactDetails(ContactDetailsArgs(source, ContactDetailsEntry)))
    }

    /**
     * Rebuilds the whole content state from the draft on each call, so every change to the draft
     * needs a call here before it shows. The video, when present, comes first as a Picture whose
     * large URL is the thumbnail, followed by the photos; null photos add nothing. A null advert
     * title shares as an empty string.
     */
    fun updateViewState(highlight: ActionHighlight?) {
        val current = draft as AdvertDraft2
        val advert = current.advert
        val mediaAdvert = current.advert
        val media = ArrayList<com.ralletix.model.business.Picture>()
        val videoUrl = mediaAdvert.videoUrl
        if (videoUrl != null) {
            val thumbnail = mediaAdvert.videoThumbnail
            media.add(com.ralletix.model.business.Picture(largeUrl = thumbnail, videoUrl = videoUrl))
        }
        val photos = mediaAdvert.photos
        media.addAll(photos ?: emptyList())
        val screenState = (builderOrSearchUtils as AdvertDetailsBuilder).buildViewState(current.advert, current, highlight)
        val sendingMessage = current.isSendingMessage
        val active = current.advert.isLive
        val title = getAdvertTitle()
        val subtitle = advertUtils.getSubtitle(current.advert)
        val advertId = current.advert.id
        val shareTitle = current.advert.title ?: ""
        val shareInfo = AdvertShareInfo(current.origin, advertId, shareTitle)
        setState(AdvertContentState(advert, media, screenState, sendingMessage, active, title, subtitle, shareInfo))
    }

    /**
     * Checks only connectivity, not login; on success the chosen option's value is stored on the
     * draft as its interest.
     */
    suspend fun showInterest(option: InterestOption) {
        if (!(connectivityCheckerOrLocationPermissions as ConnectivityChecker).isConnected()) {
            showMessage((builderOrSearchUtils as AdvertDetailsBuilder).formatString(R.string.no_connection))
            return
        }
        val result = runCatching {
            (draft as AdvertDraft2).isSendingInterest = true
            updateViewState(null)
            withMinDuration(500L, InterestRequest2(this, option, null, 16)).getOrThrow()
            Unit
        }
        if (result.isSuccess) {
            val current = draft as AdvertDraft2
            current.isSendingInterest = false
            current.setInterest(option.getValue())
            updateViewState(null)
        }
        if (result.exceptionOrNull() != null) {
            (draft as AdvertDraft2).isSendingInterest = false
            updateViewState(null)
            showMessage((builderOrSearchUtils as AdvertDetailsBuilder).formatString(R.string.failed_to_show_interest))
        }
    }

    fun showActionNotPossible() {
        showMessage((builderOrSearchUtils as AdvertDetailsBuilder).formatString(R.string.action_not_possible))
    }

    /**
     * Maps the throwable through the builder's ErrorMapper into title, message and icon, and shows
     * them as one error item with the retry label and retry enabled.
     */
    fun showError(e: Throwable) {
        val builder = builderOrSearchUtils as AdvertDetailsBuilder
        val error = (builder.errorMapper as ErrorMapper).map(e)
        val retry = builder.getString(R.string.retry)
        val items = buildList {
            add(ErrorItem(ErrorContent(error.title, error.message, error.icon, retry, showRetry = true)))
        }
        setState(ErrorState9(ScreenState.create(null, items)))
    }

    fun showMessage(content: String) {
        sendEvent(ShowMessage(content))
    }

    /**
     * Opens login with a reason matching whether the draft is an offered or a wanted advert.
     */
    fun showOfflineState() {
        val reason: LoginReason = if ((draft as AdvertDraft2).offered) OfferedLoginReason else WantedLoginReason
        sendEvent(OpenLogin(LoginArgs(reason, 2)))
    }

    /**
     * Works on a copy and acts only when the first item is a PermissionHeaderItem; an empty list
     * or another first item leaves both the stored items and the state unchanged.
     */
    fun updateFirstItem(z: Boolean) {
        val list = ArrayList(emailUtilsOrItems as ArrayList<Any?>)
        if (!list.isEmpty() && list[0] is PermissionHeaderItem) {
            list[0] = PermissionHeaderItem(z)
            replaceItems(list)
            setState(SearchItems(list))
        }
    }

    /**
     * Synchronized so concurrent replacements cannot interleave their clear and addAll; a failure
     * is tracked as ITEMS_UPDATE_FAILED rather than thrown.
     */
    @Synchronized
    fun replaceItems(newItems: ArrayList<Any?>) {
        val result = runCatching {
            (emailUtilsOrItems as ArrayList<Any?>).clear()
            (emailUtilsOrItems as ArrayList<Any?>).addAll(newItems)
        }
        if (result.exceptionOrNull() != null) {
            track(ListEvents.ITEMS_UPDATE_FAILED)
        }
    }

    /**
     * Empty ids count as absent, so a user and an advertiser both with "" do not match; both ids
     * must be non-empty and equal.
     */
    fun isOwnAdvert(): Boolean {
        val advert = (draft as AdvertDraft2).advert
        val userId = sessionManager.userId()?.takeIf { it.isNotEmpty() }
        val advertiserId = advert.advertiser?.id?.takeIf { it.isNotEmpty() }
        return userId != null && advertiserId != null && userId == advertiserId
    }

    /**
     * Both branches return handlerTag, which the constructors already set per screen.
     */
    override fun getHandlerName(): String {
        return when (handlerType) {
            0 -> handlerTag
            else -> handlerTag
        }
    }

    /**
     * Offered details flagged for a custom title get a built title; all other details use their
     * own title, cleaned and capitalized.
     */
    fun getAdvertTitle(): String {
        val details = (draft as AdvertDraft2).advert.getDetails()
        if (details is OfferedAdvertDetails && details.useCustomTitle) {
            return advertUtils.buildTitle(details)
        }
        return TextCase.capitalize(DateFormatter.cleanText(details.getTitle()))
    }

    /**
     * runTask and runSearchTask both wrap the function in SearchFunctionTask for launchTask and
     * differ only in the numeric codes passed to the task and the FailureHandler.
     */
    fun runTask(function: suspend () -> Unit) {
        launchTask(task = SearchFunctionTask(function, null, 5), onError = FailureHandler(10))
    }

    fun runSearchTask(function: suspend () -> Unit) {
        launchTask(task = SearchFunctionTask(function, null, 23), onError = FailureHandler(24))
    }

    /**
     * The function's result is discarded, since runTask accepts only a Unit-returning function.
     */
    fun runTaskWithCallback(function: suspend () -> Any?) = runTask { function() }

    /**
     * Each of these three getters returns a shared field as Any, so its content depends on which
     * constructor ran.
     */
    val permission: Any get() = connectivityCheckerOrLocationPermissions

    val locationClient: Any get() = singleAdvertDaoOrLocationService

    val postcodeLookup: Any get() = notificationsPermissionOrLocationDao

    fun sendEffect(effect: Any?) = sendEvent(effect)

    /**
     * Passing false re-applies the current state held in stateHolder instead of building a new
     * one.
     */
    fun setLoading(loading: Boolean) = setState(if (loading) LoadingState(ScreenState.create()) else stateHolder.value)

    /**
     * The event is tracked by its toString text.
     */
    fun logEvent(event: Any) = analytics.trackEvent(event.toString())

    /** Loads the advert again when the data behind it changed. */
    fun refresh() = fetchAndStoreAdvert()

    /** The search list's work ends with its screen: the location request and the watch on the searches. */
    suspend fun clear() {
        SearchSuggestionsLambda(this, 2)()
        SearchSuggestionsLambda(this, 3)()
    }
}
