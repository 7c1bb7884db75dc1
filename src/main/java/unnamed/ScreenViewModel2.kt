/*
 * Serves six screens from one handler class: authentication, edit settings, email login, in-app
 * products, post advert and profile. Each constructor picks one screen, sets kind, stores that
 * screen's dependencies in untyped slots and starts its first load. Methods cast the slots back to
 * the types their screen stored, so most methods work only on an instance built for their own
 * screen. Screen updates go out through showState or emitState, and one-off messages through
 * showMessage or emitEvent. On the billing screens, screenData holds the products loaded last,
 * which findProduct and launchPurchase read back.
 */
package unnamed

import com.ralletix.model.business.AlertsApiAdapter
import com.ralletix.model.data.dao.CredentialsDao

import android.os.Looper
import unnamed.ErrorHandlerFactory as EventChannel
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.SavedStateHandle as SavedState
import com.google.android.gms.auth.api.credentials.Credential
import com.ralletix.integration.webservice.exception.ClientException
import com.ralletix.integration.webservice.exception.NoGooglePlayServicesException as GooglePlayServicesException
import com.ralletix.integration.webservice.exception.NotLoggedInException
import com.ralletix.integration.webservice.exception.OfflineException
import com.ralletix.spareroomuk.R

import java.time.Period

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.ProductDetailsResult as ProductDetailsResponse
import com.android.billingclient.api.QueryProductDetailsParams as ProductsQuery
import com.android.billingclient.api.QueryProductDetailsParams.Product as ProductQuery
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope as HandlerScope
import kotlinx.coroutines.CoroutineScope as Scope
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.async
import dagger.hilt.android.EntryPointAccessors
import com.ralletix.model.business.interests.Interest
import unnamed.StoreProductInfo as InAppProduct
import com.ralletix.model.business.profile.ProfilePhoto
import com.ralletix.model.business.FingerprintCalculator

/**
 * One handler type shared by the authentication (0), edit settings (1), email login (2),
 * in-app products (3), post advert (4) and profile (5) screens; [kind] tells which one an
 * instance serves, and each slot below holds that screen's own dependency.
 */
class ScreenViewModel2 : BaseHandler {

    /**
     * Screen code fixed by the constructor: 0 authentication, 1 edit settings, 2 email login, 3
     * in-app products, 4 post advert, 5 profile. No method of this class reads it.
     */
    val kind: Int

    // settings dao / builder / connectivity checker / post advert wanted dao / image loader
    val settingsDao: Any

    // user dao / one tap manager / products repository / post advert helper
    val userDao: Any

    // biometrics helper / user prefs dao / upgrade section builder / draft state dao / fingerprint calculator
    val helper: Any

    // account dao / billing helper / draft advert dao / adverts dao
    val accountDao: Any

    // session manager, or the saved state of the email login screen
    val sessionManager: Any

    // feature manager / profile api adapter / events dao / google api util / item builder / single advert dao
    val featureManager: Any

    // credentials dao / date utils / post advert offered dao / profile builder
    val credentialsDao: Any

    // alerts api adapter / name validator / item builder / billing events / post advert draft / email utils
    val adapter: Any

    /**
     * Returned by tag(); each constructor sets its own name.
     */
    val logTag: String

    // products, builder, flow, email login draft or loaded profile, depending on the screen
    lateinit var screenData: Any

    // edit settings or profile draft; the interests worker or email validator elsewhere
    lateinit var draft: Any

    /**
     * Builds the in-app products handler. The billingEvents channel goes to the base class and is
     * also kept in adapter. screenData starts as an empty product list, so findProduct returns
     * null rather than failing before any products are loaded.
     */
    constructor(
        scope: Scope,
        viewModelDependencies: InAppProductsDeps,
        billingEvents: EventChannel = EventChannel(0),
        purchaseChanges: EventChannel = EventChannel(1)
    ) : super(billingEvents, extraEvents = purchaseChanges, scope = scope) {
        kind = 3
        // Each dependency is cast as it is stored, so a dependency of the wrong type fails here,
        // at construction, not on first use.
        credentialsDao = viewModelDependencies.dateUtils as CommonUtils
        settingsDao = viewModelDependencies.connectivityChecker as ConnectivityChecker
        sessionManager = viewModelDependencies.sessionManager as SessionManager
        helper = viewModelDependencies.upgradeSectionBuilder as UpgradeSectionBuilder
        accountDao = viewModelDependencies.billingHelper as BillingHelper
        userDao = viewModelDependencies.inAppProductsRepository as AppRepository
        featureManager = viewModelDependencies.googleApiUtil as GoogleApiUtil
        adapter = billingEvents
        logTag = "InAppProductsHandler"
        // The load methods overwrite this list with the products they fetch; launchPurchase finds
        // its product in whichever list was stored last.
        screenData = emptyList<InAppProduct>()
    }

    /**
     * Builds the authentication handler. The interests worker goes into draft and the settings
     * item builder into screenData. loadAlertSettings and loadAlertsAndInterests cast both of them
     * back.
     */
    constructor(
        scope: HandlerScope,
        sessionManager: SessionManager,
        credentialsDao: CredentialsDao,
        settingsDao: SettingsDao,
        biometricsHelper: ServiceHelper,
        accountDao: AccountDao,
        userDao: UserDao,
        featureManager: AppRepository,
        alertsApiAdapter: AlertsApiAdapter,
        userInterestsWorker: UserInterestsWorker,
        builder: SettingsItemBuilder
    ) : super(EventChannel(1), scope = scope) {
        kind = 0
        this.sessionManager = sessionManager
        this.credentialsDao = credentialsDao
        this.settingsDao = settingsDao
        helper = biometricsHelper
        this.accountDao = accountDao
        this.userDao = userDao
        this.featureManager = featureManager
        adapter = alertsApiAdapter
        // loadAlertSettings hands the loaded interests to this worker for saving.
        draft = userInterestsWorker
        // loadAlertsAndInterests reads the application from this builder, and error texts come
        // from it too.
        screenData = builder
        logTag = "AuthenticationHandler"
    }

    /**
     * Builds the post advert handler. It reads the required args from saved state and reuses a
     * saved draft or creates one. It stores the draft back, picks the screen flow and, when
     * needed, launches the first content load.
     */
    constructor(
        scope: HandlerScope,
        savedStateHandle: SavedState,
        userInterestsWorker: UserInterestsWorker,
        sessionManager: SessionManager,
        postAdvertOfferedDao: PostAdvertOfferedDao,
        postAdvertWantedDao: PostAdvertWantedDao,
        draftAdvertStateDao: AlertsApiAdapter,
        draftAdvertDao: DraftAdvertDao,
        helper: PostAdvertHelper,
        builder: PostAdvertItemBuilder
    ) : super(EventChannel(1), scope = scope) {
        kind = 4
        draft = userInterestsWorker
        this.sessionManager = sessionManager
        credentialsDao = postAdvertOfferedDao
        settingsDao = postAdvertWantedDao
        this.helper = draftAdvertStateDao
        accountDao = draftAdvertDao
        userDao = helper
        featureManager = builder
        logTag = "PostAdvertHandler"
        // The "args" entry must exist and be a PostAdvertArgs; a missing entry throws a
        // NullPointerException and any other type throws a ClassCastException.
        val args = savedStateHandle.get<Any>("args")!! as PostAdvertArgs
        var savedDraft = savedStateHandle.get("savedDraft") as PostAdvertDraft?
        val isFirstLaunch = savedDraft == null
        if (savedDraft == null) {
            val isEdit = args is EditAdvertArgs
            // For a new advert the type comes from the args. For an edit it comes from the advert:
            // a whole-property offered advert gives WholePropertyType(null), any other offered
            // advert gives OfferedRoomType, and a wanted advert gives WantedRoomType. Any other
            // advert class throws.
            val type = when (args) {
                is NewAdvertArgs -> args.type
                is EditAdvertArgs -> when (val advert = args.advert) {
                    is OfferedAdvert -> if (advert.isWholeProperty()) WholePropertyType(null) else OfferedRoomType()
                    is WantedAdvert -> WantedRoomType()
                    else -> throw IllegalArgumentException("advert")
                }
            }
            // Only an edit carries its advert into the new draft; a new advert starts with none,
            // which later drives the load condition below.
            val advert = if (isEdit) (args as EditAdvertArgs).advert else null
            savedDraft = PostAdvertDraft(isEdit, type, advert)
        }
        adapter = savedDraft
        // Writing the draft back into saved state lets a recreated handler take the restore path
        // and skip building a new draft.
        savedStateHandle.set("savedDraft", adapter)
        val isPreview = (adapter as PostAdvertDraft).isPreview
        val isEdit = (adapter as PostAdvertDraft).isEdit
        // Preview drafts get the two-argument flow with false; all others use the one-argument
        // form with just the edit flag.
        screenData = if (isPreview) PostAdvertFlow(isEdit, false) else PostAdvertFlow(isEdit)
        // Content is loaded on a first launch or when the draft holds no advert; an edit draft
        // restored with its advert skips the load and keeps its earlier state.
        if (isFirstLaunch || (adapter as PostAdvertDraft).advert == null) {
            // Each branch runs loadDraft inside launchPostAdvert and emits its result. For edits
            // the draft already holds the advert type; for new adverts the requested type is set
            // first.
            when (args) {
                is EditAdvertArgs -> launchPostAdvert { emitState(loadDraft()) }
                is NewAdvertArgs -> {
                    // The type is read from the args before launching, and the coroutine writes it
                    // into the draft before loadDraft. This way loadDraft normalises the requested
                    // type even when a saved draft held another one.
                    val type = args.type
                    launchPostAdvert {
                        (adapter as PostAdvertDraft).type = type
                        emitState(loadDraft())
                    }
                }
            }
        }
    }

    /**
     * Builds the email login handler. In this mode the sessionManager slot holds the
     * SavedStateHandle, userDao holds the one-tap helper and adapter holds the item builder used
     * for error texts. The draft is read inside launchLogin, whose empty onError drops any
     * failure.
     */
    constructor(
        scope: HandlerScope,
        savedStateHandle: SavedState,
        accountDao: AccountDao,
        credentialsDao: CredentialsDao,
        oneTapManager: CommonUtils,
        eventsDao: AppRepository,
        settingsDao: SettingsDao,
        biometricPromptHelper: ServiceHelper,
        builder: PostAdvertItemBuilder,
        emailValidator: ErrorMapper
    ) : super(EventChannel(1), EventChannel(1), scope = scope) {
        kind = 2
        // Only this constructor stores a SavedStateHandle in sessionManager; the methods that cast
        // sessionManager to SessionManager therefore cannot run on a login handler.
        sessionManager = savedStateHandle
        this.accountDao = accountDao
        this.credentialsDao = credentialsDao
        userDao = oneTapManager
        featureManager = eventsDao
        this.settingsDao = settingsDao
        helper = biometricPromptHelper
        adapter = builder
        draft = emailValidator
        logTag = "EmailLoginHandler"
        launchLogin {
            // screenData is assigned only here, inside the launched block. showLoginState, login
            // and the result handlers all need this block to have run. With no saved "draft"
            // entry, a fresh EmailLoginDraft is used.
            screenData = savedStateHandle.get("draft") as EmailLoginDraft? ?: EmailLoginDraft()
            showLoginState()
        }
    }

    /**
     * Builds the edit settings handler. screenData starts as an empty SettingsSnapshot. The draft
     * comes from the required "draft" saved-state entry inside launchSettings, followed by the
     * first render.
     */
    constructor(
        scope: HandlerScope,
        savedStateHandle: SavedState,
        builder: EditSettingsBuilder,
        userDao: UserDao,
        userPrefsDao: UserPrefsDao,
        accountDao: AccountDao,
        sessionManager: SessionManager,
        profileApiAdapter: ProfileApiAdapter,
        credentialsDao: CredentialsDao,
        nameValidator: CommonUtils
    ) : super(StateChannel(), scope = scope) {
        kind = 1
        settingsDao = builder
        this.userDao = userDao
        helper = userPrefsDao
        this.accountDao = accountDao
        this.sessionManager = sessionManager
        featureManager = profileApiAdapter
        this.credentialsDao = credentialsDao
        adapter = nameValidator
        logTag = "EditSettingsHandler"
        screenData = SettingsSnapshot()
        launchSettings {
            // The draft must be in saved state; launchSettings passes no onError, so a missing
            // entry fails through the base class's default error handling.
            draft = savedStateHandle.get<Any>("draft")!! as EditSettingsDraft
            showEditSettings()
        }
    }

    /**
     * Builds the profile handler. The image loader and fingerprint calculator feed
     * loadPhotoFingerprint. The profile builder in credentialsDao supplies error items, and the
     * ProfileArguments read from saved state go into draft for loadProfile.
     */
    constructor(
        scope: HandlerScope,
        savedStateHandle: SavedState,
        userDao: UserDao,
        builder: ProfileSummaryBuilder,
        imageLoader: ImageLoader,
        fingerprintCalculator: FingerprintCalculator,
        advertsDao: AccountDao,
        singleAdvertDao: SingleAdvertDao,
        sessionManager: SessionManager,
        emailUtils: AppRepository
    ) : super(StateChannel(), EventChannel(1), scope = scope) {
        kind = 5
        this.userDao = userDao
        credentialsDao = builder
        settingsDao = imageLoader
        helper = fingerprintCalculator
        accountDao = advertsDao
        featureManager = singleAdvertDao
        this.sessionManager = sessionManager
        adapter = emailUtils
        logTag = "ProfileHandler"
        // launchProfile drops errors, so loadProfileScreen turns its own failures into screen
        // states or messages.
        launchProfile {
            draft = savedStateHandle.get<Any>("args")!! as ProfileArguments
            loadProfileScreen()
        }
    }

    /**
     * The account's email preferences and the user's interests, fetched side by side; the user
     * service is reached through the application's entry point.
     */
    private suspend fun AlertsApiAdapter.loadAlertsAndInterests(email: String, user: com.ralletix.model.business.User): Pair<AlertsResponse, List<Interest>> =
        withContext(Dispatchers.IO) {
            // The application comes from the settings item builder in screenData, so only the
            // authentication handler can call this.
            val entryPoint = EntryPointAccessors.fromApplication((screenData as SettingsItemBuilder).app, ReactivationEntryPoint::class.java)
            // The interests request starts in a child coroutine and runs alongside fetchAlerts
            // below; a response with no interests list yields an empty list.
            val interests = async {
                entryPoint.httpClient().execute(entryPoint.userRestService().getInterests(user.uniqueId)).interests.orEmpty()
            }
            // The pair is built only after both calls finish. An exception from either one cancels
            // the other and leaves withContext.
            AlertsResponse((accountDao as AccountDao).fetchAlerts()) to interests.await()
        }

    /** Loads the e-mail and push alert preferences of the logged-in user. */
    suspend fun loadAlertSettings(email: String?): Any {
        // A null or blank email returns SettingsSkipped before any request is made.
        if (email == null || email.isBlank()) {
            return SettingsSkipped
        }
        // Without a logged-in user, the result is an authentication error built from the builder's
        // string, and no request is made.
        val user = (sessionManager as SessionManager).user
            ?: return SettingsResult2(
                SettingsError((screenData as SettingsItemBuilder).getString(R.string.failed_to_authenticate_log_in))
            )
        // Any exception from either request propagates out of this method; only a response that
        // arrives is mapped into a result below.
        val (response, interests) = coroutineScope {
            (adapter as AlertsApiAdapter).loadAlertsAndInterests(email, user)
        }
        val worker = draft as UserInterestsWorker
        // The interests are handed to the worker before the alert response is checked, so they are
        // passed on even when the alerts call reports failure.
        worker.launch { worker.saveInterests(interests) }
        // Each category below is built from the alert names the server returned. A category whose
        // alerts are all missing becomes null. A present value is compared, ignoring case, with
        // "Y", "IMMEDIATELY" or "EVERY_DAY", depending on the alert.
        return if (response.isSuccessful()) {
            val alerts = response.alerts()

            // Account info has a push option only; its email slot is always null.
            val accountInfoPush = alerts.find { it.name == "account_info_push" }
            val accountInfo = if (accountInfoPush == null) {
                null
            } else {
                NotificationSetting(
                    AccountInfoCategory,
                    null,
                    NotificationOption(accountInfoPush.value.equals("IMMEDIATELY", ignoreCase = true))
                )
            }

            val tipsEmail = alerts.find { it.name == "emailtipsandpromotions" }
            val tipsPush = alerts.find { it.name == "tips_and_promos_push" }
            // Null only when both alerts are missing. Example: emailtipsandpromotions is "y" and
            // there is no push alert, giving email on and push null.
            val tips = if (tipsEmail == null && tipsPush == null) {
                null
            } else {
                val emailOption = if (tipsEmail != null) {
                    NotificationOption(tipsEmail.value.equals("Y", ignoreCase = true))
                } else {
                    null
                }
                val pushOption = if (tipsPush != null) {
                    NotificationOption(tipsPush.value.equals("IMMEDIATELY", ignoreCase = true))
                } else {
                    null
                }
                NotificationSetting(TipsCategory, emailOption, pushOption)
            }

            val liveRentFreePush = alerts.find { it.name == "live_rent_free_push" }
            val liveRentFree = if (liveRentFreePush == null) {
                null
            } else {
                NotificationSetting(
                    LiveRentFreeCategory,
                    null,
                    NotificationOption(liveRentFreePush.value.equals("IMMEDIATELY", ignoreCase = true))
                )
            }

            // Both the email and push options for new interests count as on only for
            // "IMMEDIATELY".
            val interestEmail = alerts.find { it.name == "new_interest_email" }
            val interestPush = alerts.find { it.name == "new_interest_push" }
            val newInterests = if (interestEmail == null && interestPush == null) {
                null
            } else {
                val emailOption = if (interestEmail != null) {
                    NotificationOption(interestEmail.value.equals("IMMEDIATELY", ignoreCase = true))
                } else {
                    null
                }
                val pushOption = if (interestPush != null) {
                    NotificationOption(interestPush.value.equals("IMMEDIATELY", ignoreCase = true))
                } else {
                    null
                }
                NotificationSetting(InterestsCategory, emailOption, pushOption)
            }

            // The email frequencies are added in the order instant, then daily; each alert present
            // adds exactly one Frequency.
            val matchingEmailFrequencies = ArrayList<Frequency>()
            val justInEmail = alerts.find { it.name == "emailnotify_justin" }
            val dailyEmail = alerts.find { it.name == "emailnotify" }
            if (justInEmail != null) {
                matchingEmailFrequencies.add(InstantFrequency(justInEmail.value.equals("Y", ignoreCase = true)))
            }
            if (dailyEmail != null) {
                matchingEmailFrequencies.add(DailyFrequency(dailyEmail.value.equals("Y", ignoreCase = true)))
            }
            val matchingPushFrequencies = ArrayList<Frequency>()
            val instantPush = alerts.find { it.name == "matching_ads_instant_push" }
            val dailyPush = alerts.find { it.name == "matching_ads_push" }
            if (instantPush != null) {
                matchingPushFrequencies.add(InstantFrequency(instantPush.value.equals("IMMEDIATELY", ignoreCase = true)))
            }
            if (dailyPush != null) {
                // The daily push alert counts as on for "EVERY_DAY", while the daily email alert
                // above counts as on for "Y".
                matchingPushFrequencies.add(DailyFrequency(dailyPush.value.equals("EVERY_DAY", ignoreCase = true)))
            }
            // Each option is on when any of its frequencies is on. Example: emailnotify_justin "N"
            // and emailnotify "Y" give [Instant off, Daily on], so the email option is on.
            val matchingAds = if (matchingEmailFrequencies.isEmpty() && matchingPushFrequencies.isEmpty()) {
                null
            } else {
                val emailOption = if (matchingEmailFrequencies.isNotEmpty()) {
                    NotificationOption(matchingEmailFrequencies, matchingEmailFrequencies.any { it.on }, true)
                } else {
                    null
                }
                val pushOption = if (matchingPushFrequencies.isNotEmpty()) {
                    NotificationOption(matchingPushFrequencies, matchingPushFrequencies.any { it.on }, true)
                } else {
                    null
                }
                NotificationSetting(MatchingAdsCategory, emailOption, pushOption)
            }

            val messagePush = alerts.find { it.name == "new_message_push" }
            val messageEmailFrequencies = ArrayList<Frequency>()
            val messageEmail = alerts.find { it.name == "new_message_email" }
            // One message email value yields three frequencies, and at most one of them is on,
            // because the value can equal only one of the three strings. Example: "EVERY_2_DAYS"
            // gives instant off, daily off, every two days on.
            if (messageEmail != null) {
                messageEmailFrequencies.add(InstantFrequency(messageEmail.value.equals("IMMEDIATELY", ignoreCase = true)))
                messageEmailFrequencies.add(DailyFrequency(messageEmail.value.equals("EVERY_DAY", ignoreCase = true)))
                messageEmailFrequencies.add(EveryTwoDaysFrequency(messageEmail.value.equals("EVERY_2_DAYS", ignoreCase = true)))
            }
            val messages = if (messageEmailFrequencies.isEmpty() && messagePush == null) {
                null
            } else {
                val emailOption = if (messageEmailFrequencies.isNotEmpty()) {
                    // This option is built with the on flag first and the frequency list second,
                    // without the trailing true passed for the matching-ads options.
                    NotificationOption(messageEmailFrequencies.any { it.on }, messageEmailFrequencies)
                } else {
                    null
                }
                val pushOption = if (messagePush != null) {
                    NotificationOption(messagePush.value.equals("IMMEDIATELY", ignoreCase = true))
                } else {
                    null
                }
                NotificationSetting(MessagesCategory, emailOption, pushOption)
            }

            val savedSearchFrequencies = ArrayList<Frequency>()
            val savedSearchInstantPush = alerts.find { it.name == "saved_search_instant_push" }
            val savedSearchPush = alerts.find { it.name == "saved_search_push" }
            if (savedSearchInstantPush != null) {
                savedSearchFrequencies.add(InstantFrequency(savedSearchInstantPush.value.equals("IMMEDIATELY", ignoreCase = true)))
            }
            if (savedSearchPush != null) {
                savedSearchFrequencies.add(DailyFrequency(savedSearchPush.value.equals("EVERY_DAY", ignoreCase = true)))
            }
            // Saved searches have a push option only, and are null when neither push alert was
            // returned.
            val savedSearches = if (savedSearchFrequencies.isEmpty()) {
                null
            } else {
                val pushOption = NotificationOption(savedSearchFrequencies, savedSearchFrequencies.any { it.on }, true)
                NotificationSetting(SavedSearchesCategory, null, pushOption)
            }

            // The news setting is push-only and is on for "IMMEDIATELY".
            val newsPush = alerts.find { it.name == "news_blogs_push" }
            val news = if (newsPush == null) {
                null
            } else {
                NotificationSetting(
                    NewsCategory,
                    null,
                    NotificationOption(newsPush.value.equals("IMMEDIATELY", ignoreCase = true))
                )
            }

            val newsletterEmail = alerts.find { it.name == "emailnewsletters" }
            // The newsletter setting is email-only; its push slot is null and the email option is
            // on for "Y".
            val newsletter = if (newsletterEmail == null) {
                null
            } else {
                NotificationSetting(
                    NewsletterCategory,
                    NotificationOption(newsletterEmail.value.equals("Y", ignoreCase = true)),
                    null
                )
            }

            val speedFlatmatingEmail = alerts.find { it.name == "emailspeedflatmating" }
            val speedFlatmatingPush = alerts.find { it.name == "speed_flatmating_push" }
            // Speed flatmating follows the tips pattern: "Y" for email, "IMMEDIATELY" for push,
            // null only when both are missing.
            val speedFlatmating = if (speedFlatmatingEmail == null && speedFlatmatingPush == null) {
                null
            } else {
                val emailOption = if (speedFlatmatingEmail != null) {
                    NotificationOption(speedFlatmatingEmail.value.equals("Y", ignoreCase = true))
                } else {
                    null
                }
                val pushOption = if (speedFlatmatingPush != null) {
                    NotificationOption(speedFlatmatingPush.value.equals("IMMEDIATELY", ignoreCase = true))
                } else {
                    null
                }
                NotificationSetting(SpeedFlatmatingCategory, emailOption, pushOption)
            }

            val viewingEmail = alerts.find { it.name == "new_viewing_email" }
            val viewingPush = alerts.find { it.name == "viewings_push" }
            val viewings = if (viewingEmail == null && viewingPush == null) {
                null
            } else {
                val emailOption = if (viewingEmail != null) {
                    // The viewings email option counts as on only for "EVERY_DAY", unlike the
                    // other email alerts.
                    NotificationOption(viewingEmail.value.equals("EVERY_DAY", ignoreCase = true))
                } else {
                    null
                }
                val pushOption = if (viewingPush != null) {
                    NotificationOption(viewingPush.value.equals("IMMEDIATELY", ignoreCase = true))
                } else {
                    null
                }
                NotificationSetting(ViewingsCategory, emailOption, pushOption)
            }

            // The map holds one entry for each of the eleven categories, including null values for
            // categories the server did not return.
            val settings = mapOf(
                AccountInfoCategory to accountInfo,
                TipsCategory to tips,
                LiveRentFreeCategory to liveRentFree,
                InterestsCategory to newInterests,
                MatchingAdsCategory to matchingAds,
                MessagesCategory to messages,
                SavedSearchesCategory to savedSearches,
                NewsCategory to news,
                NewsletterCategory to newsletter,
                SpeedFlatmatingCategory to speedFlatmating,
                ViewingsCategory to viewings
            )
            // A loaded result carries the email passed in, the settings map and the response's
            // date and verification values.
            SettingsResult2(
                SettingsLoaded(
                    AccountSettings(email, NotificationSettings(settings), response.date(), response.verification())
                )
            )
        } else if ((sessionManager as SessionManager).user == null) {
            // The user is read again here, after the requests, and a missing user gives the same
            // authentication error as before the request.
            SettingsResult2(
                SettingsError((screenData as SettingsItemBuilder).getString(R.string.failed_to_authenticate_log_in))
            )
        } else if (response.isSilentFailure()) {
            // A silent failure maps to SettingsUnavailable; any other failure maps to
            // SettingsFailed with an Exception carrying no message.
            SettingsUnavailable
        } else {
            SettingsFailed(Exception())
        }
    }

    /** Downloads the photo, shrinks it and stores its fingerprint; failures are ignored. */
    suspend fun loadPhotoFingerprint(photo: ProfilePhoto) {
        // The fingerprint is assigned only after the load and resize succeed, so any failure
        // leaves photo.fingerprint as it was.
        try {
            val imageLoader = settingsDao as ImageLoader
            val bitmap = imageLoader.loadBitmapOrNull(photo.url)
            val resized = imageLoader.loadBitmap(bitmap, 50)
            photo.fingerprint = (helper as FingerprintCalculator).fingerprint(resized)
        } catch (e: Throwable) {
        }
    }

    /**
     * Marks the draft as loading and emits a frame, asks the post advert helper for the draft
     * content of the normalised type, and maps the result to a state. It then clears the loading
     * flag, emits again, and returns the state for the caller to emit.
     */
    suspend fun loadDraft(): PostAdvertState {
        val loading = LoadingState3
        val postDraft = adapter as PostAdvertDraft
        // emitState reads isLoading for the footer button and the progress value, so the flag must
        // be set before the first emit.
        postDraft.isLoading = true
        emitState(loading)
        val type = postDraft.type.normalized()
        val state = when (val result = (userDao as PostAdvertHelper).loadDraft(type)) {
            is DraftRedirect -> RedirectState2(result.destination)
            is DraftLoaded -> {
                val content = result.content
                (adapter as PostAdvertDraft).loadedContent = content
                LoadedState4(content)
            }
            is DraftError -> {
                // A server message wins; without one, the item builder turns the error code into
                // text.
                val message = result.message ?: (featureManager as PostAdvertItemBuilder).errorMessage(result.code)
                ErrorState10(message)
            }
        }
        (adapter as PostAdvertDraft).isLoading = false
        // This second emit runs after isLoading is cleared, so the footer is redrawn without its
        // loading look. The constructor then emits the state that loadDraft returns.
        emitState(loading)
        return state
    }

    /**
     * Every failure is returned as a failed Result rather than thrown. This includes the cast of
     * draft to ProfileArguments, the HTTP call and a response with no profile. The profile is
     * stored in screenData before its photos are fingerprinted.
     */
    suspend fun loadProfile(): Result<Unit> = runCatching {
        val userDao = userDao as UserDao
        val uniqueUserId = (draft as ProfileArguments).userId
        val call = (userDao.api as ProfileApi).getProfile(uniqueUserId)
        // The HTTP call runs on the IO dispatcher; a response whose profile() is null is turned
        // into a failure.
        val profile = withContext(Dispatchers.IO) { (userDao.caller as HttpClient).execute(call) as ProfileResponse }.profile() ?: throw Exception()
        screenData = profile
        // The photos are fingerprinted one after another, since each call is awaited before the
        // next. Their failures are swallowed by loadPhotoFingerprint, so they never fail the
        // Result.
        coroutineScope {
            for (photo in profile.photos) {
                loadPhotoFingerprint(photo)
            }
        }
    }

    fun launchProfile(function: suspend () -> Unit) {
        // The empty onError drops any exception from the block, so callers must report their own
        // failures.
        launch(block = { function() }, onError = { })
    }

    /**
     * Picks extra-listing products by the number of days between now and the account's creation,
     * then queries Play for them. With no user, createdAt falls back to 0L. The short-periods flag
     * sets whether the middle band ends at three months or six.
     */
    suspend fun loadExtraListings(origin: PurchaseOrigin): List<InAppProduct> {
        val repository = userDao as AppRepository
        val createdAt = (repository.sessionManager as SessionManager).user?.createdAt() ?: 0L
        val dateUtils = repository.dateUtils as CommonUtils
        val now = dateUtils.now()
        val time = dateUtils.toZonedDateTime(createdAt)
        val days = DateUtils.daysBetween(now.zoned, time)
        val productType = OffererProductType.DEFAULT
        val definitions: List<Upgrade> = if (FeatureFlags.isShortPeriodsEnabled()) {
            // Up to 28 days gives recentListings. Past that and up to the middle period gives five
            // counted products with counts 1 to 5. Beyond that gives olderListings. Example: with
            // the flag on, 40 days passes the 28-day test but is within three months, so the
            // extra_listing_3months_x products are chosen.
            if (days <= DateUtils.daysUntilPeriodFromNow(Period.ofDays(28))) {
                repository.recentListings()
            } else if (days <= DateUtils.daysUntilPeriodFromNow(Period.ofMonths(3))) {
                (1..5).map { count ->
                    val productId = StringUtils.withCount(count, "extra_listing_3months_x")
                    ExtraListing3MonthsUpgrade(productId, Period.ofMonths(3), productType, null, count)
                }
            } else {
                repository.olderListings()
            }
        } else {
            if (days <= DateUtils.daysUntilPeriodFromNow(Period.ofDays(28))) {
                repository.recentListings()
            } else if (days <= DateUtils.daysUntilPeriodFromNow(Period.ofMonths(6))) {
                (1..5).map { count ->
                    val productId = StringUtils.withCount(count, "extra_listing_6months_x")
                    ExtraListing6MonthsUpgrade(productId, Period.ofMonths(6), productType, null, count)
                }
            } else {
                repository.olderListings()
            }
        }
        // All ids go to Play in one query. toProducts drops any definition Play did not return and
        // throws when none remain.
        val productIds = definitions.map { it.productId() }
        return toProducts(definitions, queryProductDetails(productIds), origin)
    }

    /**
     * Clears the loading flag and redraws first. Codes other than "604" and "605" show the
     * server's message in an error dialog. Those two codes instead clear the stored password for
     * the login method and show a toast. In every case the failure is logged with the login
     * method, which must be set.
     */
    fun onLoginFailed(response: LoginResponse) {
        (screenData as EmailLoginDraft).isLoading = false
        showLoginState()
        val errorCode = response.errorCode
        if (errorCode != "604" && errorCode != "605") {
            showMessage(ShowErrorMessage(ErrorDialog(ErrorText(null, response.errorMessage))))
        } else {
            val loginDraft = screenData as EmailLoginDraft
            val method = loginDraft.method
            // For SmartLock logins the email must be non-null. The credential is deleted from the
            // Google credentials client only when Play services are available and the email is not
            // blank, but the draft's password is cleared either way.
            if (method is SmartLockLogin) {
                val email = loginDraft.email!!
                val oneTapManager = userDao as CommonUtils
                if (oneTapManager.isGooglePlayServicesAvailable() && !email.isBlank()) {
                    val client = com.google.android.gms.auth.api.credentials.Credentials.getClient(
                        oneTapManager.application,
                        com.google.android.gms.auth.api.credentials.CredentialsOptions.DEFAULT
                    )
                    val credential = Credential.Builder(email).build()
                    client.delete(credential)
                }
                (screenData as EmailLoginDraft).password = null
            } else if (method is SavedCredentialsLogin) {
                (credentialsDao as CredentialsDao).save(loginDraft.email, null)
                (screenData as EmailLoginDraft).password = null
            }
            val message = (adapter as PostAdvertItemBuilder).getString(R.string.incorrect_email_or_password)
            showMessage(ShowToast(message))
        }
        val method = (screenData as EmailLoginDraft).method!!
        Analytics3.logFailure(SingleAdvertDao2(method, response.errorCode, response.errorMessage))
    }

    /**
     * Both email and password must be set, or the non-null assertions throw. Analytics, cache
     * clearing and refresh run before the credentials are saved. The repository's onLogin runs
     * before the success message goes out.
     */
    fun onLoginSucceeded() {
        val method = (screenData as EmailLoginDraft).method!!
        Analytics3.logSuccess(LoginEvent(method))
        LoginHooks.clearCaches()
        LoginHooks.refresh()
        val email = (screenData as EmailLoginDraft).email!!
        val password = (screenData as EmailLoginDraft).password!!
        (credentialsDao as CredentialsDao).save(email, password)
        (featureManager as AppRepository).onLogin()
        val loginDraft = screenData as EmailLoginDraft
        showMessage(LoginSucceeded(LoginResult(loginDraft.email, loginDraft.password, false)))
    }

    /**
     * Needs a current activity, and a product with this id in screenData. One of the load methods
     * must therefore have stored the list, or the non-null assertions throw. The selection is
     * recorded on the billing helper and reported to it before the billing flow starts.
     */
    suspend fun launchPurchase(productId: String) {
        val activity = com.ralletix.App.instance.config.currentActivity!!
        val selection = findProduct(productId)!!
        val billing = accountDao as BillingHelper
        billing.pendingProduct = selection
        billing.launch { billing.onProductSelected(selection) }
        val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        val details = selection.product.storeProduct
        // The builder copies the offer token of the one-time offer from the details.
        paramsBuilder.setProductDetails(details)
        // build() throws when the details are missing, or when a subscription has no offer token.
        val productParams = paramsBuilder.build()
        val paramsList = ArrayList<BillingFlowParams.ProductDetailsParams>(listOf(productParams))
        val flowParams = BillingFlowParams.newBuilder()
        // build() checks that products are given, that they share one product type and package
        // ("play_pass_subs" excepted), and that no old purchase and external transaction id are
        // both set. No update params are set, so this is a plain purchase.
        flowParams.setProductDetailsParamsList(paramsList)
        // launchBillingFlow is called on the main dispatcher with the current activity.
        withContext(Dispatchers.Main) {
            billing.billingClient.launchBillingFlow(activity, flowParams.build())
        }
    }

    /**
     * Shows the loading state, loads the profile and then collects the screen state. Any failure
     * becomes either a not-found message or an error screen with a retry item; nothing is thrown
     * to the caller.
     */
    suspend fun loadProfileScreen() {
        val result = runCatching {
            showState(ProfileLoading)
            // The inner getOrThrow rethrows the loadProfile failure inside runWithMinDuration,
            // which is given 500 ms; the outer one rethrows whatever that call returns as a
            // failure.
            runWithMinDuration(500L) { loadProfile().getOrThrow() }.getOrThrow()
            // The loaded profile is drawn with the user's adverts and photos.
            coroutineScope { ProfileStateCollector(this@ScreenViewModel2)(this) }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val clientError = error as? ClientException
            // Only a ClientException with code 404 gives ProfileNotFound; every other error,
            // including other client codes, falls through to the error screen.
            if (clientError != null && clientError.code == 404) {
                showMessage(ProfileNotFound)
            } else {
                val profileBuilder = credentialsDao as ProfileSummaryBuilder
                val items = buildList {
                    val info = profileBuilder.errorMapper.map(error)
                    val retry = profileBuilder.getString(R.string.retry)
                    val key = ItemBuilder.keyOf(RetryAction)
                    // The item takes its title, message and icon from the error mapper and its
                    // retry text from resources. Its key is built from RetryAction so that a tap
                    // on it can be matched to the retry action.
                    add(ProfileErrorItem(ErrorView2(info.title, info.message, info.icon, retry, null, true, key)))
                }
                showState(ProfileError(items))
            }
        }
    }

    /**
     * first() throws NoSuchElementException when none of the loaded upgrades is marked featured;
     * loadUpgrades itself throws when Play returns no products.
     */
    suspend fun findFeaturedUpgrade(origin: FeaturedOrigin): InAppProduct =
        loadUpgrades(includeUpgrades = true, origin = origin).first { it.definition.isFeatured.value }

    /**
     * Wraps a post advert state with the screen params when the draft has an advert. The params
     * hold the current screen, type, edit flag, loaded content, selected index and footer. Without
     * an advert the state goes out with null params.
     */
    fun emitState(state: PostAdvertState) {
        val postDraft = adapter as PostAdvertDraft
        val hasAdvert = postDraft.advert != null
        var params: ScreenParams? = null
        if (hasAdvert) {
            val screen = postDraft.currentScreen()
            val content = postDraft.loadedContent
            val index = postDraft.selectedIndex
            val itemBuilder = featureManager as PostAdvertItemBuilder
            val flow = screenData as PostAdvertFlow
            val background = ProgressBackground(0.0F, R.color.alto_to_outer_space)
            // The progress value comes from the flow's percentage. Example: 40 gives 0.4, and 100
            // gives 0.95 unless the draft is loading, when it gives 1.0.
            val percent = flow.progressPercent(postDraft.currentScreen())
            // a finished flow still shows a little progress left until the advert is posted
            val progress = if (percent == 100 && !postDraft.isLoading) 0.95F else percent / 100.0F
            val bar = ProgressBar(Dimens.b, R.color.pizzaz_to_carrot_orange, 8, progress)
            val name = postDraft.currentScreen()
            // The button reads Next while the flow has a later screen. On the last screen it reads
            // Update ad for edits and Post ad otherwise, and it shows the draft's loading flag.
            val buttonText = if (flow.nextScreen(name) != null) {
                itemBuilder.getString(R.string.next)
            } else if (postDraft.isEdit) {
                itemBuilder.getString(R.string.update_ad)
            } else {
                itemBuilder.getString(R.string.post_ad_short)
            }
            val button = ComponentFactory.createDefaultButton(buttonText, postDraft.isLoading, true, key = ItemBuilder.keyOf(NextClicked))
            val backName = postDraft.currentScreen()
            // A back button appears only when the flow has an earlier screen than the current one.
            val backButton = if (flow.previousScreen(backName) != null) {
                ItemFactory.iconButton(R.drawable.ic_back, R.color.dust_grey_to_tower_grey, null, ItemBuilder.keyOf(BackClicked))
            } else {
                null
            }
            val footer = PostAdvertFooter(background, bar, button, backButton)
            val type = postDraft.type
            val isEdit = postDraft.isEdit
            params = ScreenParams()
            params.screen = screen
            params.type = type
            params.flag = isEdit
            params.content = content
            params.extra = index
            params.footer = footer
            // The draft's type must be an AdvertType here, or the cast throws; the secondary flag
            // is true for offered advert types.
            params.secondaryFlag = (type as AdvertType).isOffered()
        }
        showState(PostAdvertScreenState(state, params))
    }

    /**
     * Builds upgrade and boost definitions and turns them into products priced by Play. Upgrades
     * get a member discount when the session is eligible. Users with offered adverts get Bold
     * upgrades, and others get Early Bird upgrades. The short-periods flag picks which set
     * applies. Boosts add four counted products, each with a one-year period.
     */
    suspend fun loadUpgrades(
        includeUpgrades: Boolean = false,
        includeBoosts: Boolean = false,
        origin: PurchaseOrigin
    ): List<InAppProduct> {
        val productType = OffererProductType.DEFAULT
        val repository = userDao as AppRepository
        val definitions = buildList {
            if (includeUpgrades) {
                // The discount is Discount.MEMBER only for eligible sessions, and null otherwise.
                // Each upgrade definition receives it, so it can be linked to a discount product.
                val discount = if ((sessionManager as SessionManager).isEligibleForDiscount()) Discount.MEMBER else null
                val hasOfferedAdverts = (repository.sessionManager as SessionManager).user?.hasOfferedAdverts() ?: false
                val seekerType = SeekerProductType.DEFAULT
                val upgrades: List<Upgrade> = if (FeatureFlags.isShortPeriodsEnabled()) {
                    if (hasOfferedAdverts) {
                        listOf(
                            BoldShortUpgrade(discount),
                            BoldMonthUpgrade(discount),
                            Bold3MonthsUpgrade("b3months", Period.ofMonths(3), productType, discount, 1),
                            BoldLongUpgrade(discount)
                        )
                    } else {
                        listOf(
                            EarlyBirdShortUpgrade(discount),
                            EarlyBirdMonthUpgrade(discount),
                            EarlyBird2MonthsUpgrade("eba2months", Period.ofMonths(2), seekerType, discount, 1)
                        )
                    }
                } else if (hasOfferedAdverts) {
                    listOf(
                        BoldShortUpgrade(discount),
                        Bold14DaysUpgrade("b14days", Period.ofDays(14), productType, discount, 1),
                        BoldMonthUpgrade(discount),
                        Bold6MonthsUpgrade("b6months", Period.ofMonths(6), productType, discount, 1),
                        BoldLongUpgrade(discount)
                    )
                } else {
                    listOf(
                        EarlyBirdShortUpgrade(discount),
                        EarlyBird14DaysUpgrade("eba14days", Period.ofDays(14), seekerType, discount, 1),
                        EarlyBirdMonthUpgrade(discount),
                        EarlyBird6MonthsUpgrade("eba6months", Period.ofMonths(6), seekerType, discount, 1)
                    )
                }
                addAll(upgrades)
            }
            if (includeBoosts) {
                // The counts 1 to 4 each give one boost product id built by withCount, all with a
                // one-year period and no discount.
                val boosts = (1..4).map { count ->
                    val productId = StringUtils.withCount(count, "extra_boost_x")
                    ExtraBoostUpgrade(productId, Period.ofYears(1), productType, null, count)
                }
                addAll(boosts)
            }
        }
        val productIds = definitions.map { it.productId() }
        // Discount ids exist only for definitions that have one. They go into the same query, so
        // toProducts can pair each main product with its discounted variant.
        val discountProductIds = definitions.mapNotNull { it.discountProductId() }
        return toProducts(definitions, queryProductDetails(productIds + discountProductIds), origin)
    }

    /**
     * The purchased ids are fetched first, so an offline, logged-out or no-Play-services state
     * throws before any product query. Upgrades and boosts are then queried separately, and the
     * combined list is stored for findProduct.
     */
    suspend fun loadBoosts(origin: PurchaseOrigin): BoostsContent {
        val purchased = loadPurchasedProductIds()
        val upgrades = loadUpgrades(includeUpgrades = true, origin = origin)
        val boosts = loadUpgrades(includeBoosts = true, origin = origin)
        screenData = (upgrades + boosts).toList()
        // Boost options are marked as purchased when their product id is among the user's
        // purchases.
        return BoostsContent(upgrades, toBoostOptions(boosts, purchased))
    }

    /**
     * Same loading order as loadBoosts. The upgrades are shown in a carousel under a banner, with
     * the purchased ids passed along.
     */
    suspend fun loadSearchUpgrades(origin: SearchOrigin): SearchUpgradesContent {
        val purchased = loadPurchasedProductIds()
        val upgrades = loadUpgrades(includeUpgrades = true, origin = origin)
        val boosts = loadUpgrades(includeBoosts = true, origin = origin)
        screenData = (upgrades + boosts).toList()
        val sectionBuilder = helper as UpgradeSectionBuilder
        val items = buildList {
            add(sectionBuilder.largeSpacer())
            add(sectionBuilder.largeSpacer())
            add(
                ItemFactory.banner(
                    sectionBuilder.getString(R.string.speed_up_your_search),
                    sectionBuilder.getString(R.string.get_twice_as_many_enquiries_with_upgrade),
                    sectionBuilder.getString(R.string.speed_up_your_search_paragraph)
                )
            )
            add(sectionBuilder.mediumSpacer())
            add(UpgradeCarousel(sectionBuilder.buildUpgradeOptions(upgrades, purchased, 0.0F, 0.0F)))
        }
        return SearchUpgradesContent(items, toBoostOptions(boosts, purchased))
    }

    /**
     * Same loading order as loadBoosts. The carousel sits under a tip block headed by a divider.
     */
    suspend fun loadTipUpgrades(origin: TipOrigin): TipUpgradesContent {
        val purchased = loadPurchasedProductIds()
        val upgrades = loadUpgrades(includeUpgrades = true, origin = origin)
        val boosts = loadUpgrades(includeBoosts = true, origin = origin)
        screenData = (upgrades + boosts).toList()
        val sectionBuilder = helper as UpgradeSectionBuilder
        val items = buildList {
            add(sectionBuilder.largeSpacer())
            add(ItemBuilder.divider())
            add(sectionBuilder.spacer())
            val paragraph = sectionBuilder.getString(R.string.speed_up_your_search_paragraph)
            add(
                ItemFactory.tip(
                    sectionBuilder.getString(R.string.top_tip),
                    sectionBuilder.getString(R.string.speed_up_your_search_by_upgrading),
                    paragraph
                )
            )
            add(sectionBuilder.spacer())
            add(UpgradeCarousel(sectionBuilder.buildUpgradeOptions(upgrades, purchased, 0.0F, 0.0F)))
        }
        return TipUpgradesContent(items, toBoostOptions(boosts, purchased))
    }

    /**
     * Stores only the extra-listing products in screenData, so a later findProduct cannot find
     * upgrades loaded on another call.
     */
    suspend fun loadExtraListingsContent(origin: PurchaseOrigin): ExtraListingsContent {
        val purchased = loadPurchasedProductIds()
        val listings = loadExtraListings(origin)
        screenData = listings.toList()
        return ExtraListingsContent(toExtraListingOptions(listings, purchased))
    }

    /**
     * Upgrades and extra listings are stored together, upgrades first, so findProduct's index
     * follows that order.
     */
    suspend fun loadUpgradesAndListings(origin: PurchaseOrigin): UpgradesAndListingsContent {
        val purchased = loadPurchasedProductIds()
        val upgrades = loadUpgrades(includeUpgrades = true, origin = origin)
        val listings = loadExtraListings(origin)
        screenData = listOf(upgrades, listings).flatten().toList()
        return UpgradesAndListingsContent(upgrades, toExtraListingOptions(listings, purchased), purchased)
    }

    /**
     * Connects first, then asks Play for the details of each id as an in-app product. The callback
     * is bridged into this suspend function through a CompletableDeferred. Any non-OK code or a
     * missing details list emits a billing error event and throws.
     */
    suspend fun queryProductDetails(productIds: List<String>): List<StoreProduct> {
        ensureConnected()
        val billing = accountDao as BillingHelper
        val queries = ArrayList<ProductQuery>(productIds.size)
        for (id in productIds) {
            val queryBuilder = ProductQuery.newBuilder()
            queryBuilder.setProductId(id)
            // Every query is for type "inapp", so the params builder's same-type check never
            // rejects this list.
            queryBuilder.setProductType("inapp")
            queries.add(queryBuilder.build())
        }
        val paramsBuilder = ProductsQuery.newBuilder()
        // The empty check runs after ensureConnected and the loop, so an empty id list still
        // triggers a connection attempt before it throws.
        if (queries.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        paramsBuilder.setProductList(queries)
        val params = paramsBuilder.build()
        // The listener completes the deferred once. A later call to complete returns false and
        // leaves the first response in place.
        val result = CompletableDeferred<ProductDetailsResponse>()
        val listener = ProductDetailsResponseListener { billingResult, products -> result.complete(ProductDetailsResponse(billingResult, products)) }
        val client = billing.billingClient
        // The not-ready and unsupported paths call the listener directly with a built result, so
        // await below returns at once with that code.
        if (!client.isReady) {
            val disconnected = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build()
            listener.onProductDetailsResponse(disconnected, ArrayList())
        } else if (client.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).responseCode != BillingClient.BillingResponseCode.OK) {
            Log.isLoggable("BillingClient", 5)
            val unsupported = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED).build()
            listener.onProductDetailsResponse(unsupported, ArrayList())
        } else {
            client.queryProductDetailsAsync(params, listener)
        }
        val response = result.await()
        val code = response.billingResult.responseCode
        // Code 0 is BillingResponseCode.OK. Any other code, including the two built ones above, is
        // emitted as a BillingErrorCode before the throw.
        if (code != 0) {
            emitEvent(BillingErrorCode(code))
            throw GooglePlayServicesException()
        }
        val products = response.productDetailsList
        if (products == null) {
            emitEvent(BillingError.MISSING_DETAILS)
            throw GooglePlayServicesException()
        }
        return products
    }

    /**
     * Checks run in a fixed order: network, then login, then Play services. Only the last one
     * emits an event before throwing. The billing client is then connected on the main dispatcher
     * and its purchases are queried.
     */
    suspend fun loadPurchasedProductIds(): List<String> {
        if (!(settingsDao as ConnectivityChecker).isConnected()) {
            throw OfflineException()
        }
        if (!(sessionManager as SessionManager).isLoggedIn()) {
            throw NotLoggedInException()
        }
        if (!(featureManager as GoogleApiUtil).isPlayServicesAvailable()) {
            emitEvent(BillingError.PLAY_SERVICES_MISSING)
            throw GooglePlayServicesException()
        }
        withContext(Dispatchers.Main) {
            ensureConnected()
        }
        val purchases = (accountDao as BillingHelper).queryPurchases()
        // queryPurchases must return a list. Each purchase yields only the first of its product
        // ids, and a purchase with no products throws NoSuchElementException.
        return purchases!!.map { purchase -> purchase.products.first() }
    }

    /**
     * Builds the scaffold for the draft's current section and shows it. Afterwards the name fields
     * are reset and the focus target is cleared, so a later rebuild starts from those values.
     */
    fun showEditSettings() {
        val settingsDraft = draft as EditSettingsDraft
        val builder = settingsDao as EditSettingsBuilder
        val section = settingsDraft.section
        val screen = when (section) {
            is NameSection -> {
                val nameBuilder = builder.nameBuilder as NameSectionBuilder
                val toolbar = FeatureFlagProvider.createIconButtonState(nameBuilder.getString(R.string.name), closeTappable = ItemBuilder.keyOf(CloseClicked))
                val items = buildList {
                    add(nameBuilder.spacer())
                    add(
                        TextItem.create(
                            nameBuilder.getString(R.string.use_real_name, nameBuilder.getString(R.string.app_name))
                        )
                    )
                    add(ItemBuilder.anchor(FirstNameAnchor))
                    val firstName = settingsDraft.firstName
                    val label = nameBuilder.getString(R.string.first_name)
                    val utils = nameBuilder.nameValidator
                    // Validation runs only when showError is true; before that, even invalid text
                    // shows no error.
                    val firstNameError = if (firstName.showError == true) utils.validateFirstName(firstName.value) else null
                    val nextAction = NextAction(ItemBuilder.keyOf(FirstNameField))
                    add(
                        ItemFactory.textField(
                            FirstNameField, label, firstName.value, null, null, firstName.cursor, 50,
                            firstName.focused, firstNameError, false, null, null, null, Capitalization(1),
                            ImeOption(2), nextAction, null, 0.0F, null, Spacing.g, Spacing.g,
                            ItemBuilder.keyOf(FirstNameField)
                        )
                    )
                    add(ItemBuilder.anchor(LastNameAnchor))
                    val lastName = settingsDraft.lastName
                    val lastLabel = nameBuilder.getString(R.string.last_name)
                    val lastNameError = if (lastName.showError == true) utils.validateLastName(lastName.value) else null
                    add(
                        ItemFactory.textField(
                            LastNameField, lastLabel, lastName.value, null, null, lastName.cursor, 50,
                            lastName.focused, lastNameError, false, null, null, null, Capitalization(1),
                            ImeOption(2), null, null, 0.0F, null, Spacing.g, Spacing.g,
                            ItemBuilder.keyOf(LastNameField)
                        )
                    )
                    add(nameBuilder.largeSpacer())
                }
                val footer = buildList {
                    add(ItemBuilder.divider())
                    add(
                        ComponentFactory.createTextOnlyButton(
                            nameBuilder.getString(R.string.save),
                            settingsDraft.isSaving,
                            key = ItemBuilder.keyOf(SaveNameClicked)
                        )
                    )
                }
                // Only the name section passes the draft's focusTarget into the scaffold; the
                // method clears it after showing.
                ScaffoldState.create(toolbar, items, footer, settingsDraft.focusTarget)
            }
            is AgeSection -> {
                val dateOfBirth = settingsDraft.dateOfBirth
                val showAge = settingsDraft.showAge
                val saving = settingsDraft.isSaving
                val ageBuilder = builder.ageBuilder as AgeSectionBuilder
                val toolbar = FeatureFlagProvider.createIconButtonState(ageBuilder.getString(R.string.age), closeTappable = ItemBuilder.keyOf(CloseClicked))
                val items = buildList {
                    val user = (ageBuilder.sessionManager as SessionManager).user
                    val utils = ageBuilder.utils as CommonUtils
                    // Verified users see their date of birth read-only with an explanation. Others
                    // get a calendar selector keyed to DateOfBirthClicked. Both show the date
                    // formatted, or no value when it is null.
                    if (user != null && user.isVerified()) {
                        add(ageBuilder.spacer())
                        add(TextItem.create(ageBuilder.getString(R.string.verified_users_cannot_change_date_of_birth)))
                        add(ageBuilder.spacer())
                        val label = ageBuilder.getString(R.string.date_of_birth)
                        val value = if (dateOfBirth != null) utils.formatDate(dateOfBirth) else null
                        add(FieldItem.readOnly(label, value, true))
                    } else {
                        add(ageBuilder.spacer())
                        val label = ageBuilder.getString(R.string.date_of_birth)
                        val value = if (dateOfBirth != null) utils.formatDate(dateOfBirth) else null
                        add(
                            FieldItem.selector(
                                label, false, value, null, null, null, null, R.drawable.ic_calendar, true,
                                false, false, 0.0F, 0.0F, ItemBuilder.keyOf(DateOfBirthClicked)
                            )
                        )
                    }
                    add(ageBuilder.smallSpacer())
                    // The toggle is on only when showAge is exactly true, so null counts as off.
                    add(
                        ToggleItem.toggle(
                            ageBuilder.getString(R.string.show_age_on_profile), 0.0F, null, null, false, false,
                            showAge == true, false, null, 0.0F, false, false, null, 0.0F, 0.0F,
                            ItemBuilder.keyOf(ShowAgeToggled)
                        )
                    )
                    add(ageBuilder.smallSpacer())
                }
                val footer = buildList {
                    add(ItemBuilder.divider())
                    add(ComponentFactory.createTextOnlyButton(ageBuilder.getString(R.string.save), saving, key = ItemBuilder.keyOf(SaveAgeClicked)))
                }
                ScaffoldState.create(toolbar, items, footer)
            }
            is BudgetSection -> {
                (builder.budgetBuilder as SectionBuilder).build(settingsDraft.budget, settingsDraft.isSaving, true)
            }
            is OccupationSection -> {
                (builder.occupationBuilder as OccupationBuilder).build(settingsDraft.occupation, settingsDraft.isSaving, true)
            }
            is LifestyleSection -> {
                (builder.lifestyleBuilder as LifestyleBuilder).build(
                    settingsDraft.lifestyle,
                    settingsDraft.occupation,
                    settingsDraft.isSaving,
                    true
                )
            }
            is MoveInSection -> {
                val moveInDate = settingsDraft.moveInDate
                val saving = settingsDraft.isSaving
                val moveInBuilder = builder.moveInFromBuilder as DateSectionBuilder
                val toolbar = FeatureFlagProvider.createIconButtonState(
                    moveInBuilder.getString(R.string.move_in_date),
                    closeTappable = ItemBuilder.keyOf(CloseClicked)
                )
                val items = buildList {
                    add(moveInBuilder.spacer())
                    val label = moveInBuilder.getString(R.string.move_in_date)
                    val value = if (moveInDate != null) moveInBuilder.utils.formatDate(moveInDate) else null
                    add(
                        FieldItem.selector(
                            label, false, value, null, null, null, null, R.drawable.ic_calendar_move_in, true,
                            false, false, 0.0F, 0.0F, ItemBuilder.keyOf(MoveInClicked)
                        )
                    )
                    add(moveInBuilder.largeSpacer())
                }
                val footer = buildList {
                    add(ItemBuilder.divider())
                    add(ComponentFactory.createTextOnlyButton(moveInBuilder.getString(R.string.save), saving, key = ItemBuilder.keyOf(SaveMoveInClicked)))
                }
                ScaffoldState.create(toolbar, items, footer)
            }
            is StaySection -> {
                var minStay = settingsDraft.minStay
                var maxStay = settingsDraft.maxStay
                val saving = settingsDraft.isSaving
                val stayBuilder = builder.termBuilder as SectionBuilder
                val toolbar = FeatureFlagProvider.createIconButtonState(
                    stayBuilder.getString(R.string.length_of_stay),
                    closeTappable = ItemBuilder.keyOf(CloseClicked)
                )
                val items = buildList {
                    add(stayBuilder.spacer())
                    val minLabel = stayBuilder.getString(R.string.minimum_stay)
                    // Zero months count as no limit. Example: minStay 0 shows the no-minimum text,
                    // while 6 shows formatMonths(6). Only the local copy changes, not the draft.
                    if (minStay != null && minStay == 0) {
                        minStay = null
                    }
                    val formatter = stayBuilder.termFormatter as TermFormatter
                    val minText = minStay?.let { formatter.formatMonths(it) } ?: stayBuilder.getString(R.string.no_minimum)
                    val minField = FieldItem.dropDown(
                        minLabel, minText, null, R.drawable.ic_drop_down_arrow, 0, true,
                        ItemBuilder.keyOf(MinStayClicked)
                    )
                    val maxLabel = stayBuilder.getString(R.string.maximum_stay)
                    if (maxStay != null && maxStay == 0) {
                        maxStay = null
                    }
                    val maxText = maxStay?.let { formatter.formatMonths(it) } ?: stayBuilder.getString(R.string.no_maximum)
                    val maxField = FieldItem.dropDown(
                        maxLabel, maxText, null, R.drawable.ic_drop_down_arrow, 0, true,
                        ItemBuilder.keyOf(MaxStayClicked)
                    )
                    add(FieldRow(minField, maxField))
                    add(stayBuilder.mediumSpacer())
                }
                val footer = buildList {
                    add(ItemBuilder.divider())
                    add(ComponentFactory.createTextOnlyButton(stayBuilder.getString(R.string.save), saving, key = ItemBuilder.keyOf(SaveStayClicked)))
                }
                ScaffoldState.create(toolbar, items, footer)
            }
            is MinStaySection -> {
                val minStay = settingsDraft.minStay
                val optionsBuilder = builder.minTermBuilder as StayOptionsBuilder
                val toolbar = FeatureFlagProvider.createIconButtonState(
                    optionsBuilder.getString(R.string.minimum_stay),
                    R.drawable.ic_back,
                    closeTappable = ItemBuilder.keyOf(CloseClicked)
                )
                // Each row's id must be a TermOptionId. Its month count goes into the
                // MinStaySelected key, so a tap carries the chosen value.
                val options = optionsBuilder.options.minStayOptions(minStay).second
                val items = options.map { row ->
                    val months = (row.id as TermOptionId).months
                    val key = ItemBuilder.keyOf(MinStaySelected(months))
                    ToggleItem.radio(row.label, isSelected = row.isSelected, key = key)
                }
                ScaffoldState.create(toolbar, items)
            }
            is MaxStaySection -> {
                val maxStay = settingsDraft.maxStay
                val optionsBuilder = builder.maxTermBuilder as StayOptionsBuilder
                val toolbar = FeatureFlagProvider.createIconButtonState(
                    optionsBuilder.getString(R.string.maximum_stay),
                    R.drawable.ic_back,
                    closeTappable = ItemBuilder.keyOf(CloseClicked)
                )
                // The maximum-stay options mirror the minimum ones, but use maxStayOptions and
                // MaxStaySelected keys.
                val options = optionsBuilder.options.maxStayOptions(maxStay).second
                val items = options.map { row ->
                    val months = (row.id as TermOptionId).months
                    val key = ItemBuilder.keyOf(MaxStaySelected(months))
                    ToggleItem.radio(row.label, isSelected = row.isSelected, key = key)
                }
                ScaffoldState.create(toolbar, items)
            }
            is VerificationSection -> {
                val expiryDate = section.expiryDate
                val verificationBuilder = builder.verificationBuilder as DateSectionBuilder
                val verifiedBy = section.verifiedBy
                val toolbar = FeatureFlagProvider.createIconButtonState(
                    verificationBuilder.getString(R.string.verification_status),
                    closeTappable = ItemBuilder.keyOf(CloseClicked)
                )
                val items = buildList {
                    add(verificationBuilder.spacer())
                    add(TextItem.create(verificationBuilder.getString(R.string.account_verified_by)))
                    add(verificationBuilder.tinySpacer())
                    // A check row is added only for each verification kind that is true. The
                    // expiry line appears only when formatting the date returns a value.
                    val photoId = if (!verifiedBy.photoId) {
                        null
                    } else {
                        CheckItem.create(verificationBuilder.getString(R.string.photo_id))
                    }
                    if (photoId != null) {
                        add(photoId)
                    }
                    val backgroundCheck = if (!verifiedBy.backgroundCheck) {
                        null
                    } else {
                        CheckItem.create(verificationBuilder.getString(R.string.background_check))
                    }
                    if (backgroundCheck != null) {
                        add(backgroundCheck)
                    }
                    val formatted = verificationBuilder.utils.format(expiryDate.zoned, "d MMMM yyyy")
                    val expiry = if (formatted == null) {
                        null
                    } else {
                        TextItem.create(verificationBuilder.getString(R.string.that_status_will_expire, formatted))
                    }
                    if (expiry != null) {
                        add(verificationBuilder.spacer())
                        add(expiry)
                    }
                    add(verificationBuilder.spacer())
                }
                ScaffoldState.create(toolbar, items)
            }
            is LanguagesSection -> {
                (builder.languagesBuilder as SettingsItemBuilder).buildLanguages(settingsDraft.languages, false)
            }
            is DeactivateSection -> {
                val deactivateBuilder = builder.deactivateAccountBuilder as SettingsItemBuilder
                val toolbar = FeatureFlagProvider.createIconButtonState(
                    deactivateBuilder.getString(R.string.options),
                    closeTappable = ItemBuilder.keyOf(CloseClicked)
                )
                val items = buildList {
                    add(deactivateBuilder.spacer())
                    add(TextItem.create(deactivateBuilder.getString(R.string.deactivate_account_info)))
                    add(deactivateBuilder.spacer())
                    add(
                        SettingsItemBuilder.bullet(
                            R.drawable.ic_alert_tinted,
                            deactivateBuilder.getString(R.string.turn_off_push_notifications)
                        )
                    )
                    add(deactivateBuilder.gap())
                    add(SettingsItemBuilder.bullet(R.drawable.ic_email, deactivateBuilder.getString(R.string.turn_off_email_alerts)))
                    add(deactivateBuilder.gap())
                    add(
                        SettingsItemBuilder.bullet(
                            R.drawable.ic_post_ad_inactive,
                            deactivateBuilder.getString(R.string.deactivate_your_adverts)
                        )
                    )
                    add(deactivateBuilder.spacer())
                    add(
                        TextItem.create(
                            deactivateBuilder.getString(
                                R.string.next_searching_info,
                                deactivateBuilder.getString(R.string.app_name)
                            )
                        )
                    )
                    add(deactivateBuilder.gap())
                    add(TextItem.create(deactivateBuilder.getString(R.string.reactivate_advert_info)))
                    add(deactivateBuilder.spacer())
                }
                val footer = buildList {
                    add(ItemBuilder.divider())
                    add(deactivateBuilder.gap())
                    val saving = settingsDraft.isSaving
                    // The outlined delete button is paired with the deactivate button, which shows
                    // the saving flag.
                    val delete = ButtonItem.outlined2(
                        deactivateBuilder.getString(R.string.delete), 0, null, null, false, true, false, 0,
                        ItemBuilder.keyOf(DeleteClicked)
                    )
                    val deactivate = ComponentFactory.createDefaultButton(
                        deactivateBuilder.getString(R.string.deactivate_account),
                        saving,
                        false,
                        key = ItemBuilder.keyOf(DeactivateClicked)
                    )
                    add(ButtonPair(delete, deactivate))
                    add(deactivateBuilder.gap())
                }
                // The scaffold tag joins a fixed prefix with the section's string form.
                ScaffoldState.create(toolbar, items, footer, tag = "EditSettings_" + settingsDraft.section)
            }
            is DeleteSection -> {
                val deleteBuilder = builder.deleteAccountBuilder as SettingsItemBuilder
                val toolbar = FeatureFlagProvider.createIconButtonState(
                    deleteBuilder.getString(R.string.confirm),
                    R.drawable.ic_back,
                    closeTappable = ItemBuilder.keyOf(CloseClicked)
                )
                val items = buildList {
                    add(deleteBuilder.spacer())
                    add(TextItem.create(deleteBuilder.getString(R.string.delete_account_confirmation_info)))
                    add(deleteBuilder.spacer())
                    add(SettingsItemBuilder.point(deleteBuilder.getString(R.string.permanent_deletion_of_adverts)))
                    add(deleteBuilder.gap())
                    add(SettingsItemBuilder.point(deleteBuilder.getString(R.string.permanent_deletion_of_conversations)))
                    add(deleteBuilder.gap())
                    add(
                        SettingsItemBuilder.point(
                            deleteBuilder.getString(R.string.register_again, deleteBuilder.getString(R.string.app_name))
                        )
                    )
                    add(deleteBuilder.spacer())
                    add(
                        TextItem.create(
                            spannedText = Spans.parse(deleteBuilder.getString(R.string.deletion_requests_info)),
                            key = ItemBuilder.keyOf(DeletionInfoClicked)
                        )
                    )
                    add(deleteBuilder.spacer())
                }
                val footer = buildList {
                    add(ItemBuilder.divider())
                    add(deleteBuilder.gap())
                    val saving = settingsDraft.isSaving
                    val text = deleteBuilder.getString(R.string.delete_account)
                    val key = ItemBuilder.keyOf(ConfirmDeleteClicked)
                    // While saving, the label is built with false and a loader is attached;
                    // otherwise the label gets true and there is no loader.
                    val label = TextItem.label(text, !saving)
                    val loader = if (saving) {
                        Loader(R.color.white_to_swamp, Dimens.a, CornerSizes.c)
                    } else {
                        null
                    }
                    add(
                        ButtonItem7(
                            null, label, R.color.torch_red_to_sunset_orange, R.color.white_to_swamp, loader,
                            R.color.transparent, 0.0F, Spacing.g, Spacing.e, false, key = key
                        )
                    )
                    add(deleteBuilder.gap())
                }
                ScaffoldState.create(toolbar, items, footer, tag = "EditSettings_" + settingsDraft.section)
            }
        }
        // The state is shown before the resets below, so the screen just sent still carries the
        // current name error flags and focus target.
        showState(EditSettingsState(screen))
        val current = draft as EditSettingsDraft
        if (current.section is NameSection) {
            current.firstName = current.firstName.reset()
            current.lastName = current.lastName.reset()
        }
        current.focusTarget = null
    }

    /**
     * Copies the draft's email, loading flag, flag and mode into a new screen state.
     */
    fun showLoginState() {
        val loginDraft = screenData as EmailLoginDraft
        showState(LoginScreenState(loginDraft.email, loginDraft.isLoading, loginDraft.flag, loginDraft.mode))
    }

    /**
     * Normalises the draft's stay range: zero, negative or missing months become null. When both
     * ends are set they are ordered so that min is at most max. Example: min 12 and max 6 become 6
     * and 12; min 0 and max 6 become null and 6.
     */
    fun U() {
        val settingsDraft = draft as EditSettingsDraft
        var minStay = settingsDraft.minStay
        var maxStay = settingsDraft.maxStay
        if (minStay == null || minStay <= 0) {
            minStay = null
        }
        if (maxStay == null || maxStay <= 0) {
            maxStay = null
        }
        val range = if (minStay != null && maxStay != null) {
            StayRange(Math.min(minStay, maxStay), Math.max(minStay, maxStay))
        } else {
            StayRange(minStay, maxStay)
        }
        val current = draft as EditSettingsDraft
        current.minStay = range.min
        current.maxStay = range.max
    }

    /**
     * Hides the keyboard, marks the draft as saving and redraws, then saves the profile. On
     * success a section-specific message goes out. On failure with no user, a session-expired
     * message goes out and the method returns. Any other failure shows the section's error, clears
     * the saving flag, calls onError and redraws.
     */
    fun saveSettings(onError: () -> Unit) {
        val builder = settingsDao as EditSettingsBuilder
        emitEvent(HideKeyboardEvent)
        (draft as EditSettingsDraft).isSaving = true
        showEditSettings()
        val error = runCatching {
            saveProfile()
            // The inner runCatching keeps a failed default request from turning an already saved
            // profile into an error.
            runCatching { (accountDao as AccountDao).sendDefaultRequest() }
            val message = builder.successMessage((draft as EditSettingsDraft).section)
            showMessage(SettingsSaved2(SavedText(message)))
        }.exceptionOrNull()
        if (error != null) {
            if ((sessionManager as SessionManager).user == null) {
                showMessage(SettingsSaved2(SessionExpired))
                return
            }
            val message = builder.errorMessage((draft as EditSettingsDraft).section, error)
            showMessage(SettingsSaveFailed(message))
            (draft as EditSettingsDraft).isSaving = false
            onError()
            showEditSettings()
        }
    }

    /**
     * Resets the draft's flag and mode, shows the loading state and calls login with the draft's
     * email, password and remember-me choice. An exception from the call or from either result
     * handler clears the loading flag and shows the mapped error title as a toast.
     */
    fun login() {
        emitEvent(LoginEvents.HIDE_KEYBOARD)
        val loginDraft = screenData as EmailLoginDraft
        loginDraft.isLoading = true
        loginDraft.flag = false
        loginDraft.mode = DefaultLoginMode
        showLoginState()
        val error = runCatching {
            val current = screenData as EmailLoginDraft
            val response = (accountDao as AccountDao).login(current.email, current.password, current.rememberMe)
            if (response.success) {
                onLoginSucceeded()
            } else {
                onLoginFailed(response)
            }
        }.exceptionOrNull()
        if (error != null) {
            (screenData as EmailLoginDraft).isLoading = false
            showLoginState()
            val builder = adapter as PostAdvertItemBuilder
            val fallback = builder.getString(R.string.failed_to_login)
            val info = builder.errorMapper.toErrorState(error, fallback)
            showMessage(ShowToast(info.title))
        }
    }

    /**
     * Needs a logged-in user id, or the non-null assertion throws. The draft fields are converted
     * into one profile update, and the call is executed on the calling thread.
     */
    fun saveProfile() {
        val uniqueUserId = (sessionManager as SessionManager).userId()!!
        // Blank names are sent as null. Example: "  " becomes null, while "Ann" is kept.
        val firstName = (draft as EditSettingsDraft).firstName.value?.takeIf { !it.isBlank() }
        val lastName = (draft as EditSettingsDraft).lastName.value?.takeIf { !it.isBlank() }
        val settingsDraft = draft as EditSettingsDraft
        val profile = (featureManager as ProfileApiAdapter).toProfileUpdate(
            firstName,
            lastName,
            settingsDraft.dateOfBirth,
            settingsDraft.showAge,
            settingsDraft.budget,
            settingsDraft.occupation,
            settingsDraft.lifestyle,
            settingsDraft.moveInDate,
            settingsDraft.minStay,
            settingsDraft.maxStay
        )
        val userDao = userDao as UserDao
        val call = (userDao.api as ProfileApi).updateProfile(uniqueUserId, profile)
        (userDao.caller as HttpClient).execute(call)
    }

    /** Uploads the photo at [path] for the signed-in user, off the main thread. */
    suspend fun saveProfile(path: String) {
        withContext(Dispatchers.IO) {
            val entryPoint = EntryPointAccessors.fromApplication(com.ralletix.App.instance, ReactivationEntryPoint::class.java)
            val params = mapOf("user_id" to (sessionManager as SessionManager).userId()!!.toRequestBody(null))
            val part = MultipartForms.formFile("file.jpg", java.io.File(path).asRequestBody("*/*".toMediaTypeOrNull()))
            entryPoint.httpClient().execute((entryPoint as AppModule).mediaStore().uploadPhoto(params, part))
        }
    }

    /**
     * Each product is paired with its position in screenData. The unchecked cast means screenData
     * must hold the product list stored by the billing load methods. A different element type
     * fails only when the elements are used.
     */
    @Suppress("UNCHECKED_CAST")
    fun findProduct(productId: String): ProductSelection2? =
        (screenData as List<InAppProduct>)
            .mapIndexed { index, product -> ProductSelection2(product, index) }
            .firstOrNull { productId == it.product.productId }

    /** Waits up to a second for a pending connection, then connects the billing client if needed. */
    suspend fun ensureConnected() {
        // The loop polls every 200 ms while a connection is in progress. It stops after five
        // polls, once waited reaches the 1000 limit, even if the connection is still pending.
        var waited = 0
        val timeout = 1000
        while ((accountDao as BillingHelper).isConnecting && waited < timeout) {
            waited += 200
            delay(200L)
        }
        // A ready client returns at once; otherwise the billing helper connects and resumes the
        // continuation with the outcome.
        if ((accountDao as BillingHelper).client.isReady()) {
            return
        }
        val connected = suspendCancellableCoroutine<Boolean> { continuation ->
            (accountDao as BillingHelper).connect(continuation)
        }
        // A failed connection throws OfflineException when the device has no network. Otherwise it
        // emits SERVICE_UNAVAILABLE and throws the Play services exception.
        if (!connected) {
            if (!(settingsDao as ConnectivityChecker).isConnected()) {
                throw OfflineException()
            }
            emitEvent(BillingError.SERVICE_UNAVAILABLE)
            throw GooglePlayServicesException()
        }
    }

    override fun tag(): String = logTag

    /** One-off messages (toasts, dialogs, results) go out as events. */
    fun showMessage(message: Any?) = sendEvent(message)

    /**
     * Goes through the definitions in order. A definition Play did not return is skipped. When a
     * discounted variant was returned, its id, title and currency are shown, the price comes from
     * the main product and discountedPrice from the variant. Example: main id X and discount id Y
     * both returned give product Y at X's price with Y's price as the discount.
     */
    fun toProducts(
        definitions: List<Upgrade>,
        details: List<StoreProduct>,
        origin: PurchaseOrigin
    ): ArrayList<InAppProduct> {
        val products = ArrayList<InAppProduct>()
        for (definition in definitions) {
            val main = details.firstOrNull { definition.productId() == it.productId }
            if (main != null) {
                val discounted = details.firstOrNull { definition.discountProductId() == it.productId }
                val shown = discounted ?: main
                val productId = shown.productId
                val title = shown.title
                // The main product must have one-time offer details, and so must the shown product
                // below, or the non-null assertions throw.
                val offer = main.oneTimePurchaseOfferDetails!!
                val discountedPrice = discounted?.oneTimePurchaseOfferDetails?.priceAmountMicros
                val currencyCode = shown.oneTimePurchaseOfferDetails!!.priceCurrencyCode
                val durationDays = DateUtils.daysUntilPeriodFromNow(definition.period)
                products.add(
                    InAppProduct(
                        productId,
                        title,
                        offer.priceAmountMicros,
                        discountedPrice,
                        currencyCode,
                        origin,
                        durationDays,
                        definition.type,
                        definition.isPopular.value,
                        definition.isBestValue.value,
                        definition.isDefault.value,
                        definition,
                        shown
                    )
                )
            }
        }
        // When no definition matched, a NO_PRODUCTS event is emitted and the Play services
        // exception is thrown, so callers never get an empty list.
        if (products.isEmpty()) {
            emitEvent(BillingError.NO_PRODUCTS)
            throw GooglePlayServicesException()
        }
        return products
    }

    /**
     * Passes no onError, so failures use the base class's default handling, unlike launchLogin and
     * launchProfile.
     */
    fun launchSettings(function: suspend () -> Unit) {
        launch(block = { function() })
    }

    /**
     * The empty onError drops failures while the login draft is restored.
     */
    fun launchLogin(function: suspend () -> Unit) {
        launch(block = { function() }, onError = { })
    }

    fun launchPostAdvert(function: suspend () -> Unit) {
        launch(block = { function() })
    }

    companion object {

        /**
         * Keeps the products' order and marks each option as purchased when its product id is in
         * the purchased list.
         */
        @JvmStatic
        fun toExtraListingOptions(products: List<InAppProduct>, purchased: List<String>): ArrayList<ExtraListingOption2> =
            products.mapTo(ArrayList(products.size)) { product ->
                val productId = product.productId
                ExtraListingOption2(
                    productId,
                    product.unitCount,
                    product.price,
                    product.currencyCode,
                    purchased.contains(productId)
                )
            }

        /**
         * Same mapping as toExtraListingOptions, producing boost options with unit count, price,
         * currency and purchased flag.
         */
        @JvmStatic
        fun toBoostOptions(products: List<InAppProduct>, purchased: List<String>): ArrayList<BoostOption> =
            products.mapTo(ArrayList(products.size)) { product ->
                val productId = product.productId
                BoostOption(
                    productId,
                    product.unitCount,
                    product.price,
                    product.currencyCode,
                    purchased.contains(productId)
                )
            }
    }
}
