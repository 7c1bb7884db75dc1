/*
 * Saves and edits adverts, validates and saves featured-ad bids, runs app start-up, syncs user
 * interests and rebuilds area selections and price text. Each function takes one handler, screen
 * or worker and reads and writes state through it, so that object must already be set up;
 * runInitAppWorker is the one exception, filling its worker's fields itself before using them.
 * Several functions simply return their handler's own suspend call. While an advert edit is
 * submitted, runAdvertFlow starts runUserInterestsSync in the background through the sync worker's
 * launchTask.
 */
package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import com.ralletix.integration.webservice.exception.ClientException
import com.ralletix.spareroomuk.R

// Suspend task bodies run by the app's view models and workers.

suspend fun runBasicOfferedAdvertSave(handler: BasicOfferedAdvertHandler) {
    // The draft stored under DraftType(true) must be an OfferedAdvertDraft, or this cast throws.
    val photos = (handler.advertDraftDao.get(DraftType(true)) as OfferedAdvertDraft).photos
    // With no photos the function returns before the dirty flag or any event changes, so observers
    // see no save at all.
    if (photos == null || photos.isEmpty()) {
        handler.showMessage(handler.textProvider.getString(R.string.advert_photo_required))
        return
    }
    // The draft is marked dirty and the current step's first value is posted again, so observers
    // re-render while the save is in flight.
    handler.getDraft().dirty = true
    handler.dispatchStep.value?.let { handler.postEvent(it.first) }
    when (val result = handler.advertRepository.save(DraftType(true))) {
        is AdvertSaveActionRequired -> handler.sendEvent(AdvertActionEvent(result.action))
        is AdvertSaveSuccess -> handler.sendEvent(AdvertSavedEvent(result.savedAdvert))
        is AdvertSaveFailure -> handler.showMessage(
            result.message ?: handler.textProvider.errorMessage(result.error)
        )
    }
    // The flag is cleared and the step reposted only after save returns and one of the three
    // results has been handled.
    handler.getDraft().dirty = false
    handler.dispatchStep.value?.let { handler.postEvent(it.first) }
}

suspend fun runAdvertHandlerRefresh(handler: AdvertHandler): Result<Any?> {
    return handler.refresh()
}

/**
 * Returns withFields results when validation fails or the save succeeds, and BidSaveUnauthorized
 * or BidSaveForbidden on a 401 or 403 ClientException.
 */
suspend fun runFeaturedAdsBidSaveBid(handler: FeaturedAdsBidHandler): Any? {
    // Every comma is stripped before parsing, so "1,250.50" becomes 1250.5, which is above 999.99
    // and gives AmountTooHigh. A text that does not parse gives null and counts as missing.
    val bidValue: Double? = handler.state.bid?.replace(",", "")?.toDoubleOrNull()
    val bidIsValid = when {
        bidValue == null -> AmountMissing
        bidValue < 0.0 -> AmountTooLow
        bidValue > 999.99 -> AmountTooHigh
        else -> AmountValid
    } == AmountValid
    // Cost per click is valid from 0.03 to 9.99 inclusive, so "0.02" gives AmountTooLow.
    val costValue: Double? = handler.state.costPerClick?.replace(",", "")?.toDoubleOrNull()
    val costIsValid = when {
        costValue == null -> AmountMissing
        costValue < 0.03 -> AmountTooLow
        costValue > 9.99 -> AmountTooHigh
        else -> AmountValid
    } == AmountValid
    if (!bidIsValid || !costIsValid) {
        // only one of the two fields shows its error at a time
        val bidField = handler.bidFieldState(touched = true, isError = !bidIsValid, errorText = BidErrorText.message())
        // The cost field is flagged only when the bid field is not. If both amounts are bad, only
        // the bid shows an error; if only the cost is bad, the cost shows it.
        return handler.withFields(
            bidField,
            handler.costFieldState(touched = true, isError = !bidField.isError, errorText = BidErrorText.message()),
        )
    }
    return try {
        handler.sendEvent(BidSaveStarted)
        handler.setState(handler.withFields(loading = true))
        // The bid save runs with a minimum duration of 500 ms before editing ends, the form resets
        // and completion is sent.
        handler.runWithMinimumDuration(500L, BidSaveLambda(handler, null, 1))
        handler.finishEditing()
        handler.resetForm()
        handler.sendEvent(BidSaveCompleted)
        val campaignsViewModel = handler.campaignsViewModel
        val campaign = handler.campaign
        // Campaign data is reloaded on the campaigns view model and the shared campaign is
        // replaced, so other screens see the campaign this bid belongs to.
        campaignsViewModel.launchRequest(
            block = CampaignRequestLambda(campaignsViewModel, campaign, null, 23),
            onError = FailureHandler(21),
        )
        handler.sharedCampaignState.campaign = handler.campaign
        handler.withFields()
    } catch (e: Exception) {
        // Both 401 and 403 post AuthExpired and return a result instead of throwing; these
        // branches do not reset the loading state.
        if ((e as? ClientException)?.statusCode == 401) {
            handler.authEvents.post(AuthExpired)
            BidSaveUnauthorized
        } else {
            // Any other exception clears loading through a fresh withFields state, then propagates
            // to the caller.
            if ((e as? ClientException)?.statusCode != 403) {
                handler.setState(handler.withFields())
                throw e
            }
            handler.authEvents.post(AuthExpired)
            BidSaveForbidden
        }
    }
}

suspend fun runBadgeLoad(handler: FlowHandler): Any? {
    return handler.fetchWithRetry()
}

suspend fun runRefreshDrafts(handler: AdvertHandler) {
    val details = handler.useCase.request(LookupType.STANDARD)
    val draft = handler.draft
    val currency = details.currency
    // The formatted price is written into the draft's value, replacing whatever text it held.
    draft.value = handler.priceFormatter.format(currency, details.amount, 2, 2)
}

suspend fun runLoadDraftCurrent(screen: ScreenViewModel2): Result<Any?> {
    return screen.emitDraftState()
}

suspend fun runAdvertFlow(screen: ScreenViewModel2): EditResult {
    val state = screen.state
    // Only edits run the update path below; a new advert goes to submitNewAdvert.
    if (state.isEdit) {
        state.isSaving = true
        screen.render(StateChanged)
        // An edit needs a source advert; a null source throws here before any request.
        val existingAdvert = state.source!!
        val repository = screen.repository
        val draftStorage = repository.draftStorage
        val result: AdvertSaveResult = try {
            val draft = draftStorage.load(DraftStorage.draftFileName())
            val user = repository.sessionManager.currentUser
            if (user == null) {
                AdvertUpdateRepository.loginRequired(draft)
            } else {
                val syncWorker = repository.userInterestsSyncWorker
                // Interest sync is launched on the sync worker and is not awaited by this update.
                syncWorker.launchTask { runUserInterestsSync(syncWorker) }
                AdvertUpdateRepository.attachUser(draft, user)
                val response = repository.submitUpdate(existingAdvert.advertId, draft)
                // Both a missing user and a response that asks for login give the same
                // loginRequired result for the loaded draft.
                if (response.requiresLogin()) {
                    AdvertUpdateRepository.loginRequired(draft)
                } else if (!response.isSuccessful()) {
                    Analytics.trackAdvertUpdateFailed(response.errorCode(), draft is OfferedAdvertDraft)
                    AdvertSaveFailure(response.errorMessage())
                } else {
                    // The stored draft file is deleted only after a successful update.
                    draftStorage.context.deleteFile(DraftStorage.draftFileName())
                    Analytics.trackAdvertUpdated(draft is OfferedAdvertDraft)
                    // keep the locally held extras of the advert being edited
                    val updated: Advert = when (val advert = response.advert()) {
                        is OfferedAdvert -> advert.copy(extras = (existingAdvert as OfferedAdvert).extras)
                        is WantedAdvert -> advert.copy(extras = (existingAdvert as WantedAdvert).extras)
                    }
                    val summary = updated.summary
                    val hasExtras = updated.extras != null
                    AdvertSaveSuccess(SavedAdvert(updated, summary, false, hasExtras = hasExtras))
                }
            }
        } catch (e: Exception) {
            // Any exception, including the failed cast or draft load, becomes a failure that
            // carries the error.
            AdvertSaveFailure(error = e)
        }
        val outcome: EditResult = when (result) {
            is AdvertSaveActionRequired -> EditActionRequired(result.action)
            is AdvertSaveSuccess -> {
                screen.state.savedAdvert = result.savedAdvert
                EditSaved(result.savedAdvert)
            }
            is AdvertSaveFailure -> {
                // The message falls back in order: the failure's own message, then the text parsed
                // from the error with the update-failed string as default, then that string alone.
                var message = result.message
                if (message == null) {
                    val textProvider = screen.textProvider
                    val error = result.error
                    message = if (error != null) {
                        val fallback = textProvider.getString(R.string.failed_to_update_advert)
                        textProvider.errorParser.parse(error, null, fallback).message
                    } else {
                        textProvider.getString(R.string.failed_to_update_advert)
                    }
                }
                EditFailed(message)
            }
        }
        // isSaving is reset and rendered for every result, because all failures were turned into
        // results above.
        state.isSaving = false
        screen.render(StateChanged)
        return outcome
    }
    return screen.submitNewAdvert()
}

suspend fun runInitAppWorker(worker: InitAppWorker) {
    // Every dependency is taken from the entry point first, because the steps below read these
    // worker fields.
    val entryPoint = AppUtils.entryPoint(worker.context, InitEntryPoint::class.java) as AppComponentImpl
    worker.remoteConfig = entryPoint.remoteConfigProvider.get()
    worker.sessionManager = entryPoint.sessionManagerProvider.get()
    worker.userPrefsDao = entryPoint.userPrefsDaoProvider.get()
    worker.connectivityChecker = entryPoint.connectivityCheckerProvider.get()
    val api = entryPoint.registerAppVersionApi()
    val executor = entryPoint.requestExecutor()
    val factory = ParamsFactory(21, false)
    ContextProviders.provideContext(entryPoint.contextModule)
    worker.registerAppVersionOnTheServerDao = RegisterAppVersionOnTheServerDao(api, executor, factory, 1)
    val application = ContextProviders.provideApplication(entryPoint.applicationModule)
    val userPrefs = entryPoint.userPrefsDaoProvider.get()
    worker.firebaseTracker = AnalyticsTracker(application, userPrefs)
    worker.appStateManager = entryPoint.appStateManagerProvider.get()
    worker.eventsDao = entryPoint.eventsDao()
    worker.billingHelper = entryPoint.billingHelperProvider.get()

    val context: Application = worker.context
    val trackers = buildList {
        add(AnalyticsEventTracker(context))
        add(worker.firebaseTracker)
        add(PreferencesTracker(context, worker.userPrefsDao))
    }
    // The tracker list is cleared and refilled while holding its monitor, so code that locks the
    // same list never sees it half rebuilt.
    synchronized(Analytics.trackers) {
        Analytics.trackers.clear()
        Analytics.trackers.addAll(trackers)
    }

    val ctx: Context = worker.context
    // enable the first two components and disable the last one, without killing the app
    val enabledNames = arrayOf(ViewUtils3.ukRedirectActivityName, ViewUtils3.usRedirectActivityName)
    // The flag values 1 and 1 and the 2 below are the platform's enabled, disabled and
    // don't-kill-app constants.
    for (name in enabledNames) {
        ctx.packageManager.setComponentEnabledSetting(
            ComponentName(ctx.packageName, name), 1, 1)
    }
    val disabledNames = arrayOf(ViewUtils3.franceRedirectActivityName)
    for (name in disabledNames) {
        ctx.packageManager.setComponentEnabledSetting(
            ComponentName(ctx.packageName, name), 2, 1)
    }

    // AppJobs.init runs before onLoggedIn, onUserReactivated and the job launches below use
    // AppJobs.
    AppJobs.init()
    worker.remoteConfig.config.fetch()

    worker.appState.setSessionId(worker.sessionManager.sessionId())
    if (worker.sessionManager.isLoggedIn()) {
        AppJobs.onLoggedIn()
    }

    if (worker.connectivityChecker.isConnected()) {
        val registerDao = worker.registerAppVersionOnTheServerDao
        try {
            val sharedName = RegionUtils.current().preferencesName()
            val prefs: SharedPreferences = AppContextProvider.context().getSharedPreferences(sharedName, 0)
            // The flag defaults to true and is written false with commit before the request. A
            // failed registration still leaves it false, so the next launch reports "N".
            val firstOpen = prefs.getBoolean("firstOpen", true)
            prefs.edit().putBoolean("firstOpen", false).commit()
            val map = mapOf(
                Pair("first_open", if (firstOpen) "Y" else "N"),
                Pair("my_version", "2.67.3000"),
            )
            registerDao.client.execute(registerDao.request.registerAppVersion(registerDao.factory.build(map)))
        } catch (e: Exception) {
            // A failed registration is only logged, so start-up goes on.
            Analytics.logWarning("Failed to register app version on the server", e)
        }
    }

    val sessionJobs = AppJobs.sessionJobs
    // The session jobs are started before the session lambda is launched on them.
    sessionJobs.start()
    sessionJobs.launch(SessionJobLambda(sessionJobs, null))

    // Reactivation handling needs both the stored flag and an active session.
    if (worker.userPrefsDao.preferences().getBoolean("user_reactivated_after_3months", false)
        && worker.appState.hasActiveSession()
    ) {
        AppJobs.onUserReactivated()
    }

    val syncJobs = AppJobs.syncJobs
    syncJobs.launch(SyncJobLambda(syncJobs, null))

    val editor = worker.eventsDao.preferences().edit()
    // The new-session flag is written with apply, so it is stored in the background.
    editor.putBoolean("new_app_session", true)
    editor.apply()

    worker.billingHelper.connect(null)

    // The update check runs last, after billing has been asked to connect.
    worker.checkForUpdates()
}

suspend fun runUserInterestsSync(worker: UserInterestsSyncWorker) {
    // Each sync step finishes before the next starts, and finishSync runs only after all three.
    AppUtils.scoped(InitialSyncStep(worker, null))
    AppUtils.scoped(FollowUpSyncStep(worker, null))
    AppUtils.scoped(FinalSyncStep(worker, null))
    worker.finishSync()
}

suspend fun runSearchDraftCollect(handler: SearchDraftHandler) {
    // A null area list counts as empty, so the selection is still replaced with an empty one.
    val areas: List<Any?> = (handler.draftState() as AreaSearchDraft).areas ?: emptyList()
    // The sorted copy is mutable, so the new selection can change its areas later.
    val sortedAreas = areas.sortedWith(AreaComparator(AreaComparator(AreaSelector(25), 2), 3)).toMutableList()
    handler.selection = AreaSelection(SelectionMode.DEFAULT, sortedAreas)
    handler.refreshAreas()
}

suspend fun runInitPlaceholder(handler: FlowHandler): Any? {
    return handler.uploadPendingPhotos()
}
