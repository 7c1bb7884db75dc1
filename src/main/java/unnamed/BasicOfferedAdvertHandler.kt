/*
 * Drives the step-by-step flow for a basic room-offered advert draft. initDraft loads the stored
 * draft, fills a missing advertiser type and email from the signed-in user, resumes the last saved
 * screen, and writes the draft back through saveDraft. navigateToStep picks the next step from the
 * current step and the advertiser type, and setStep records that screen's name before dispatchStep
 * builds the matching step handler. Each handler's states pass through processState into
 * eventChannel, and its errors go through dispatch into actionChannel. Because draft is lateinit,
 * initDraft or loadDraft must run before anything that reads it.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BasicOfferedAdvertHandler(
    private val featureManager: FeatureManager,
    private val sessionManager: SessionManager2,
    private val advertDraftDao: DraftRepository,
    private val advertDraftStateDao: DraftAdvertStateDao,
    private val addressDependencies: Combiner,
    private val advertiserTypeDependencies: BottomSheetToolbarBinding2,
    private val roomsDependencies: RoomsOverviewDependencies,
    private val existingFlatmatesDependencies: PictureDao,
    private val summaryDependencies: DependencyHolder,
    private val postAdvertBuilder: AddressBuilder,
    private val photosDependencies: PictureDao,
    private val postAdvertHelper: Combiner,
) : BaseViewModel2(StepState(), scope = kotlinx.coroutines.CoroutineScope(CoroutineDefaults.newJob())) {
    /**
     * Also used as the prefix of each forwarded step tag in processState.
     */
    override val logTag = "BasicOfferedAdvertHandler"

    /**
     * Receives one ItemAction for each non-empty state that processState handles.
     */
    private val eventChannel = Channels<ItemAction>(0)

    /**
     * Fed by dispatch, which serves postEvent, resetState, the PropertyStep branch of dispatchStep
     * and every step handler's error channel wired in runDraftRequest.
     */
    internal val actionChannel = Channels<UiState4>(0)
    /**
     * Must be assigned before any save*Step call, because each one stores its step arguments in it
     * under a new key.
     */
    lateinit var savedStateHandle: StateHandle
    /**
     * Assigned only by initDraft; reading it earlier throws, which is why advert checks
     * isInitialized first.
     */
    lateinit var draft: AdvertFlatmateDraft

    /**
     * Each field holds the handler made by the most recent matching save*Step call and is replaced
     * on the next one.
     */
    var addressStep: AddressViewModel2? = null
    var advertiserStep: AdvertDraftHandler? = null
    var roomsStep: AdvertRoomsHandler? = null
    internal var existingFlatmatesStep: ExistingFlatmatesViewModel? = null
    var summaryStep: AdvertDraftHandler? = null
    /**
     * Although named for the property step, this is set by savePropertyStep, which dispatchStep
     * runs for PhotosStep.
     */
    var propertyStep: FormViewModel2? = null

    /**
     * Gives null instead of throwing before the first initDraft.
     */
    val advert: ShortLetDraft?
        get() = if (::draft.isInitialized) draft.advertDraft else null

    val content: MutableLiveData<Any?>
        get() = resultLiveData

    fun currentDraft(): AdvertFlatmateDraft = draft

    /**
     * Returns isAdvertiserStepSkipped unchanged: true only when the user's own advertiser type
     * already matches the draft's.
     */
    fun hasAdvertiserType(): Boolean = isAdvertiserStepSkipped()

    /**
     * Ignores states with no items. The event is DEFAULT while the draft is flagged valid;
     * otherwise a pending result is used only if it still has a request code. That code is cleared
     * on read, so the same result is forwarded at most once.
     */
    fun processState(step: UiNode) {
        val state = step
        if (state.items.isNotEmpty()) {
            val event = if (draft.isDraftValid) {
                DefaultEvent.DEFAULT
            } else {
                val autoValid = state.pendingResult?.requestCode
                state.pendingResult?.requestCode = null

                if (autoValid != null) state.pendingResult?.event else null
            }

            // The tag is logTag, an underscore and the step's string form, so a new tag is made
            // for each step.
            val newStep = state.copy(tag = LabelEntry("${logTag}_${draft.step}"))

            // getAndSet(false) reads the pending flag and clears it in one call, so it is reported
            // at most once.
            val itemAction = ItemAction(step = newStep, event = event, validAccount = state.consumable.pending.getAndSet(false))

            eventChannel.post(itemAction)

            // Only the first non-empty state after setStep is sent with DEFAULT.
            draft.isDraftValid = false
        }
    }

    private val coroutineHelper = Analytics()

    /**
     * initDraft builds a new draft object, which would drop the validity flag set by setStep. The
     * flag is read first and restored afterwards.
     */
    suspend fun loadDraft() {
        val wasDraftValid = ::draft.isInitialized && draft.isDraftValid
        withContext(Dispatchers.Main) { initDraft() }
        if (wasDraftValid) draft.isDraftValid = true
    }

    /**
     * PropertyStep creates no handler and only posts a DraftEvent. PhotosStep is handled by
     * savePropertyStep.
     */
    suspend fun dispatchStep() {
        when (draft.step) {
            is AddressStep -> saveAddressStep()
            is AdvertiserStep -> saveAdvertiserStep()
            is RoomsStep -> saveRoomsStep()
            is PropertyStep -> dispatch(DraftEvent(if (draft.isDraftValid) DefaultEvent.DEFAULT else null))
            is ExistingFlatmatesStep -> saveExistingFlatmatesStep()
            is SummaryStep -> saveSummaryStep()
            is PhotosStep -> savePropertyStep()
        }
    }

    /**
     * Step order: Address, then Advertiser (or Property when that step is skipped), Property,
     * Rooms, then ExistingFlatmates or Summary, then Photos. PhotosStep is last and does nothing.
     */
    suspend fun navigateToStep() {
        val stepType = draft.step
        when (stepType) {
            is AddressStep -> if (isAdvertiserStepSkipped()) setStep(PropertyStep) else setStep(AdvertiserStep)
            is AdvertiserStep -> setStep(PropertyStep)
            is PropertyStep -> setStep(RoomsStep)
            is RoomsStep -> {
                // only these advertisers have existing flatmates to describe
                val advertiserType = draft.advertDraft.advertiserType
                if (advertiserType is LiveInLandlord || advertiserType is CurrentFlatmate) {
                    setStep(ExistingFlatmatesStep)
                } else {
                    setStep(SummaryStep)
                }
            }
            is ExistingFlatmatesStep -> setStep(SummaryStep)
            is SummaryStep -> setStep(PhotosStep)
            is PhotosStep -> Unit
        }
    }

    /**
     * The screen name saved here is what initDraft reads back when it resumes. For example,
     * setStep(RoomsStep) stores "rooms_basic", and the loadDraft inside dispatchStep maps that
     * name back to RoomsStep.
     */
    suspend fun setStep(nextType: StepType) {
        initDraft()

        draft.step = nextType
        val stringStep = when (draft.step) {
            is AddressStep -> "address_basic"
            is AdvertiserStep -> "advertiser_basic"
            is PropertyStep -> "property_basic"
            is RoomsStep -> "rooms_basic"
            is ExistingFlatmatesStep -> "existing_flatmates_basic"
            is SummaryStep -> "summary_basic"
            is PhotosStep -> "photos_basic"
        }

        DraftAdvertStateDao.saveScreenForType(stringStep, false, RoomDraftType(true))

        // Marks the draft valid so the next state from the new handler is forwarded with DEFAULT.
        draft.isDraftValid = true

        dispatchStep()
    }


    /**
     * Reloads the stored draft, copies the in-memory fields onto it, marks it started and persists
     * it.
     */
    fun saveDraft() {
        val advert = advertDraftDao.getDraft(RoomDraftType(true))

        advert.isStarted = true

        advert.advertiserType = draft.advertDraft.advertiserType
        advert.email = draft.advertDraft.email
        advert.rooms = draft.rooms as List<ResultFilter>
        advert.amenities = draft.amenities
        advert.flatmatePreferences = draft.flatmatePreferences.toSelection()
        advert.extraSettings = draft.extraSettings

        val steps = buildList {
            add("property")
            add("whole_property")
            add("address")
            add("advertiser")
            add("rooms")
            add("availability")
            add("existing_flatmates")
            add("new_flatmates")
            add("summary")
            add("photos")
        }

        // Only the first entry of steps, "property", is stored, and it goes under RoomDraftType()
        // rather than RoomDraftType(true), the key setStep and getStep use.
        DraftAdvertStateDao.saveScreenForType(steps.first(), false, RoomDraftType())

        advertDraftDao.saveDraft(advert, false)
    }

    /**
     * Missing rooms default to one room with a generated id, missing amenities to all false, and
     * missing preferences to default gender and occupation with every flag false.
     */
    fun initDraft() {
        val advert = advertDraftDao.getDraft(RoomDraftType(true))

        advert.advertiserType = advert.advertiserType
            ?: sessionManager.currentUser?.profile()?.accountType?.toAdvertiserType(false)

        var email: String? = advert.email

        // A blank stored email counts as missing. The user's email is used only if it is
        // non-blank; otherwise the field becomes null.
        if (email == null || email.isBlank()) {
            email = sessionManager.currentUser?.email?.takeIf { !it.isBlank() }
        }

        advert.email = email


        var step: StepType = AddressStep

        val rooms = advert.rooms?.toMutableList() ?: mutableListOf(
            ResultFilter(DateFormatter.generateId(), null, null, true, null, null, null)
        )

        val amenities = advert.amenities ?: AmenitiesDraft(false, false, false, false, false, false, false)

        val preferences = advert.flatmatePreferences?.toFlatmatePreferences() ?: FlatmatePreferences3(
            GenderPreference.DEFAULT, false, false,
            OccupationPreference.DEFAULT, false, false,
            false, false
        )

        draft = AdvertFlatmateDraft(
            advertDraft = advert,
            rooms = ArrayList(rooms),
            amenities = amenities,
            flatmatePreferences = preferences,
            extraSettings = advert.extraSettings
        )


        // The saved screen is consulted only for started drafts. Because saveDraft below sets
        // isStarted, every later call resumes.
        if (draft.advertDraft.isStarted) {
            val stringStep = DraftAdvertStateDao.getLastScreenForDraft(draft.advertDraft)

            // "advertiser_basic" and "existing_flatmates_basic" re-check their conditions, so a
            // resumed draft skips steps that no longer apply. Unknown names, including
            // "address_basic", fall back to AddressStep.
            step = when (stringStep) {
                "advertiser_basic" ->
                    if (isAdvertiserStepSkipped()) PropertyStep else AdvertiserStep

                "property_basic" -> PropertyStep

                "rooms_basic" -> RoomsStep

                "existing_flatmates_basic" ->
                    if (draft.advertDraft.advertiserType is LiveInLandlord ||
                        draft.advertDraft.advertiserType is CurrentFlatmate
                    ) {
                        ExistingFlatmatesStep
                    } else SummaryStep
                "summary_basic" -> SummaryStep

                "photos_basic" -> PhotosStep

                else -> step
            }
        }

        // set last saved step as current step
        draft.step = step

        saveDraft()

    }
    internal fun dispatch(action: UiState4) {
        actionChannel.post(action)
    }

    companion object {
        /**
         * True when the action is one of the seven listed result types.
         */
        fun isTerminalAction(action: Any) =
            action is PropertyResult ||
                    action is AddressResult ||
                    action is DraftContent ||
                    action is RoomDetails ||
                    action is ListEvent ||
                    action is AdForm ||
                    action is PhotoAction

        /**
         * Posts a DraftEvent with no event.
         */
        fun resetState(handler: BasicOfferedAdvertHandler) {
            handler.dispatch(DraftEvent(null))
        }

        /**
         * Builds step arguments from the screen name, using the same RoomDraftType(true) key that
         * setStep saves under.
         */
        fun createStepState(s: String): PlaceAdvertArgs {
            return PlaceAdvertArgs(s, false, RoomDraftType(true))
        }
    }

    /**
     * With no signed-in user this is false. Otherwise it needs the remote flag (checked with a
     * per-region JSON default), the user's ability to advertise, and either no restrictions or the
     * POST_BASIC permission.
     */
    fun isRoomOfferedEnabled(): Boolean {
        return sessionManager.currentUser?.let {
            featureManager
                .remoteConfig
                .isEnabled("post_basic_room_offered_ad", "{\"uk\":false, \"us\":true, \"fr\":false}")
                    &&
                    it.canAdvertise() &&
                    (!it.hasRestrictions() || hasPermission(BaseViewModel2.permissionFor(AdvertPermission.POST_BASIC)))
        } ?: false
    }

    fun postEvent(message: String) {
        dispatch(MessageAction(message))
    }

    /**
     * loadDraft runs first so the draft matches the stored state before the handler is built.
     */
    suspend fun saveAddressStep() {
        loadDraft()

        val key = DateFormatter.generateId()
        // Each step gets a fresh random key with its args stored under it, so reopening a step creates a
        // new handler and state slot rather than reusing the old one.
        savedStateHandle[key] = createStepState("address_basic")

        val step = AddressViewModel2(scope, savedStateHandle, addressDependencies, key, DateFormatter.generateId())
        addressStep = step

        runDraftRequest(step.liveData as StepState, step.errorHandler)
    }

    suspend fun saveAdvertiserStep() {
        loadDraft()

        val key = DateFormatter.generateId()
        savedStateHandle[key] = createStepState("advertiser_basic")

        val step = AdvertDraftHandler(scope, savedStateHandle, advertiserTypeDependencies, key, DateFormatter.generateId())
        advertiserStep = step

        runDraftRequest(step.liveData as StepState, step.errorHandler)
    }

    suspend fun saveRoomsStep() {
        loadDraft()

        val key = DateFormatter.generateId()
        savedStateHandle[key] = createStepState("rooms_basic")

        val step = AdvertRoomsHandler(scope, savedStateHandle, roomsDependencies, key, DateFormatter.generateId())
        roomsStep = step

        runDraftRequest(step.liveData as StepState, step.errorHandler)
    }

    /**
     * Stores a ThreadKey2 rather than PlaceAdvertArgs, carrying the room count, which is null when
     * rooms is null, and builds the handler from photosDependencies.
     */
    suspend fun savePropertyStep() {
        loadDraft()

        val key = DateFormatter.generateId()
        val stepKey = ThreadKey2(
            PhotoStepConfig(),
            RoomDraftType(true),
            draft.advertDraft.rooms?.size,
            null,
            false
        )
        savedStateHandle[key] = stepKey

        val step = FormViewModel2(scope, savedStateHandle, photosDependencies, key, DateFormatter.generateId())
        propertyStep = step

        runDraftRequest(step.liveData as StepState, step.errorHandler)
    }

    suspend fun saveExistingFlatmatesStep() {
        loadDraft()

        val key = DateFormatter.generateId()
        savedStateHandle[key] = createStepState("existing_flatmates_basic")

        // The repository is built from the same scope and saved-state handle that the handler
        // itself receives.
        val step = ExistingFlatmatesViewModel(
            scope,
            savedStateHandle,
            existingFlatmatesDependencies.asExistingFlatmatesRepository(scope, savedStateHandle),
            key,
            DateFormatter.generateId()
        )
        existingFlatmatesStep = step

        runDraftRequest(step.liveData as StepState, step.errorHandler)
    }


    suspend fun saveSummaryStep() {
        loadDraft()

        val key = DateFormatter.generateId()
        savedStateHandle[key] = createStepState("summary_basic")

        // Uses the same handler class as the advertiser step, with summaryDependencies adapted to
        // handler dependencies.
        val step = AdvertDraftHandler(scope, savedStateHandle, summaryDependencies.asHandlerDependencies(), key, DateFormatter.generateId())
        summaryStep = step

        runDraftRequest(step.liveData as StepState, step.errorHandler)
    }

    /**
     * Observers are registered on the main dispatcher. Every call adds a new pair for the new
     * handler, sending its states to processState and its error actions to dispatch.
     */
    private suspend fun runDraftRequest(
        requestLiveData: StepState,
        errorHandler: Channels<UiState4>,
    ) {
        withContext(Dispatchers.Main) {
            requestLiveData.observe(::processState)
            errorHandler.observe(::dispatch)
        }
    }

    /**
     * The advertiser step is skipped when the draft's advertiser type matches the user's own type
     * and, if that type needs one, the user has a non-blank email.
     */
    private fun isAdvertiserStepSkipped(): Boolean {
        val userType = sessionManager.currentUser?.profile()?.accountType?.toAdvertiserType(false)
        val advertiserType = draft.advertDraft.advertiserType

        // Example: if both types match and the type requires an email, a blank user email returns
        // false, so the advertiser step is shown.
        return userType != null && userType == advertiserType &&
                (!userType.requiresEmail() ||
                        sessionManager.currentUser?.email?.takeIf { !it.isBlank() } != null)
    }
}
