/*
 * Drives several bottom sheets and screens from one class. Each of the seven constructors wires a
 * different set of collaborators into the shared untyped dependency fields, names the handler and
 * usually launches a starting task. Builder methods read the mutable draft, turn it into row
 * models and publish them through setState. The suspend actions update the draft, rebuild the
 * sheet, run a task and report the outcome with sendEvent. Because the dependencies and the draft
 * are stored as Any and cast inside each method, a method only works on an instance built by the
 * constructor whose types it expects: buildCompanyNameSheet, for example, needs the AddressBuilder
 * that CompanyNameHandler puts in secondaryDependency.
 */
package unnamed

import android.app.Application
import com.ralletix.integration.webservice.exception.ClientException
import com.ralletix.model.business.Label
import androidx.lifecycle.SavedStateHandle
import com.ralletix.spareroomuk.R
import kotlinx.coroutines.CoroutineScope

/**
 * One class with seven secondary constructors, one per handler role. The values each constructor
 * assigns decide which of the methods below can run without a ClassCastException.
 */
class DraftViewModel : BaseHandler {

    // SearchStatusHandler
    constructor(
        scope: CoroutineScope,
        savedStateHandle: SavedStateHandle,
        sessionManager: SessionManager2,
        builder: Scheduler,
        accountDao: AccountDao
    ) : super(StateLiveData(), scope = scope) {
        // The type, name and dependency slots are assigned before the draft logic, so anything
        // launched later in this constructor already finds them set.
        handlerType = 5
        primaryDependency = sessionManager
        secondaryDependency = builder
        tertiaryDependency = accountDao
        handlerName = "SearchStatusHandler"

        // Restores the saved draft, or builds a new one from the signed-in user
        var savedDraft = savedStateHandle.get("savedDraft") as DraftAttachments?
        if (savedDraft == null) {
            val user = sessionManager.currentUser
            // A null user gives false for all three flags. Otherwise each flag comes from the
            // user's own methods.
            val seekingRoom = user?.isSeekingRoom() ?: false
            val offeringRoom = user?.isOfferingRoom() ?: false
            val makeAShare =
                if (user != null) user.getAdvertiserType().equals("makeashare", ignoreCase = false) else false
            savedDraft = DraftAttachments()
            savedDraft.seekingRoom = seekingRoom
            savedDraft.offeringRoom = offeringRoom
            savedDraft.makeAShare = makeAShare
        }
        draft = savedDraft
        // The draft is written back even when it was just restored, so the handle always holds the
        // same object this instance edits, and a recreated handler restores it instead of building
        // a fresh one.
        savedStateHandle.set("savedDraft", savedDraft)

        // Loading starts only when shouldLoadInitially returns true. startLoading is public, so it
        // can also be called again later.
        if (shouldLoadInitially()) {
            startLoading()
        }
    }

    // AdvertDetailsOptionsHandler
    constructor(
        scope: CoroutineScope,
        savedStateHandle: SavedStateHandle,
        builder: AdvertFormViewModel,
        singleAdvertDao: AdvertRepository,
        connectivityChecker: ConnectivityChecker
    ) : super(StateLiveData(), scope = scope) {
        handlerType = 1
        primaryDependency = builder
        secondaryDependency = singleAdvertDao
        tertiaryDependency = connectivityChecker
        handlerName = "AdvertDetailsOptionsHandler"

        // The task gets the saved-state handle and this handler, and it runs through
        // launchTaskSafely, so its errors go to ExceptionHandler rather than FailureHandler.
        launchTaskSafely(AdvertTask(savedStateHandle, this, null, 18))
    }

    // SingleLabelHandler
    constructor(
        userDao: UserDao,
        errorTranslator: ErrorTranslator,
        sessionManager: SessionManager2,
        colorPickerBuilder: AdvertFormViewModel,
        scope: CoroutineScope
    ) : super(StateLiveData(), scope = scope) {
        // This role takes no saved-state handle and launches nothing. The draft is set at once
        // from the passed builder, so hasDraft is true right after construction.
        handlerType = 6
        secondaryDependency = userDao
        tertiaryDependency = errorTranslator
        primaryDependency = sessionManager
        draft = colorPickerBuilder
        handlerName = "SingleLabelHandler"
    }

    // BoostsSheetHandler
    constructor(
        scope: CoroutineScope,
        savedStateHandle: SavedStateHandle,
        builder: AdvertFormViewModel,
        myAdvertsDao: AdvertDetails,
        accountDao: AccountDao
    ) : super(StateLiveData(), scope = scope) {
        handlerType = 2
        primaryDependency = builder
        secondaryDependency = myAdvertsDao
        tertiaryDependency = accountDao
        handlerName = "BoostsSheetHandler"

        // The task is started through launchTaskWithLog, whose FailureHandler differs from the one
        // launchTask uses for CompanyNameHandler.
        launchTaskWithLog(SavedStateTask(savedStateHandle, this, null, 1))
    }

    // CompanyNameHandler
    constructor(
        scope: CoroutineScope,
        savedStateHandle: SavedStateHandle,
        builder: AddressBuilder,
        sessionManager: SessionManager2,
        accountDao: AccountDao
    ) : super(StateLiveData(), scope = scope) {
        handlerType = 3
        secondaryDependency = builder
        primaryDependency = sessionManager
        tertiaryDependency = accountDao
        handlerName = "CompanyNameHandler"

        // The same SavedStateTask class as in BoostsSheetHandler is used, but with a different
        // trailing argument and through launchTask.
        launchTask(SavedStateTask(savedStateHandle, this, null, 3))
    }

    // AccountHandler
    constructor(
        scope: CoroutineScope,
        savedStateHandle: SavedStateHandle,
        sessionManager: SessionManager2,
        billingHelper: BillingHelper,
        featureHighlight: PreferencesHelper,
        accountBuilder: PropertyOfferedAdvertBuilder,
        mediatorLiveData: StateMediatorLiveData = StateMediatorLiveData(0)
    ) : super(mediatorLiveData, scope = scope) {
        handlerType = 0
        primaryDependency = sessionManager
        secondaryDependency = featureHighlight
        tertiaryDependency = accountBuilder
        handlerName = "AccountHandler"

        // By default one StateMediatorLiveData is created and given both to the base class and to
        // AccountTask, so the task and the published state share the same instance. The launch
        // passes no onError handler.
        launchTaskDispatched(AccountTask(this, savedStateHandle, mediatorLiveData, billingHelper, null, 0))
    }

    // PostAdvertLandingSheetHandler
    constructor(
        scope: CoroutineScope,
        savedStateHandle: SavedStateHandle,
        emailUtils: PreferencesHelper,
        builder: AdvertFormViewModel
    ) : super(StateLiveData(), scope = scope) {
        handlerType = 4
        primaryDependency = emailUtils
        secondaryDependency = builder
        handlerName = "PostAdvertLandingSheetHandler"

        // The draft starts as a fresh Analytics object rather than a restored one, so nothing from
        // the saved-state handle is read into it here.
        draft = Analytics()

        val landingTask = PostAdvertLandingTask(this, savedStateHandle, null, 1)
        // The task is wrapped in WrappedTask and launched directly rather than through one of the
        // helpers below, so no onError handler is passed.
        launch(block = WrappedTask(landingTask, null, 13))
    }

    /**
     * On the JVM a property named handlerName would get a getter called getHandlerName, which
     * would clash with the override below. Renaming the getter avoids that platform declaration
     * clash.
     */
    @get:JvmName("handlerNameValue")
    val handlerName: String

    override fun getHandlerName(): String = handlerName

    val handlerType: Int

    /**
     * Typed as Any because each constructor stores a different class here, and methods cast it
     * back. It holds SessionManager2 in SearchStatusHandler but AdvertFormViewModel in
     * BoostsSheetHandler.
     */
    val primaryDependency: Any

    val secondaryDependency: Any

    /**
     * Nullable with a null default, because PostAdvertLandingSheetHandler never assigns it. It is
     * the only dependency slot that may stay empty.
     */
    var tertiaryDependency: Any? = null

    /**
     * Holds a different type per role: DraftAttachments, a builder, Analytics, or what the load
     * tasks store. Each method casts it. Reading it before it is set throws
     * UninitializedPropertyAccessException, which hasDraft lets callers avoid.
     */
    lateinit var draft: Any

    /** Whether the draft has been set (the load tasks set it after construction). */
    fun hasDraft(): Boolean = ::draft.isInitialized

    /** The account handler's session (its primary dependency). */
    val userSession: Any get() = primaryDependency

    /** The account handler's modes: offering and searching, from the signed-in user. */
    val modeSettings: Any
        get() {
            // Only valid when primaryDependency is a SessionManager2, as in SearchStatusHandler,
            // SingleLabelHandler, CompanyNameHandler and AccountHandler. A signed-out user gives
            // ModeSettings2(false, false), with offering passed first and seeking second.
            val user = (primaryDependency as SessionManager2).currentUser
            return ModeSettings2(user?.isOfferingRoom() ?: false, user?.isSeekingRoom() ?: false)
        }

    /**
     * Boost flow for BoostsSheetHandler. It sets isLoading and rebuilds so the confirm button
     * shows its loading state, runs BoostTask, reports the outcome with an event, then clears the
     * loading state.
     */
    suspend fun boostAdvert() {
        runCatching {
            val boostDraft = draft as BoostDraft
            boostDraft.isLoading = true
            buildBoostsScreen()
            // The task runs through withMinDuration with 500 ms. getOrThrow turns a failed result
            // into an exception, which runCatching routes to onFailure.
            withMinDuration(500L, BoostTask(this@DraftViewModel, null, 0)).getOrThrow()
        }.onSuccess {
            // BoostAddedEvent is sent only when the whole block succeeded, including the draft
            // cast and the first rebuild.
            sendEvent(BoostAddedEvent)
        }.onFailure { throwable ->
            val builder = primaryDependency as AdvertFormViewModel
            val fallbackMessage = builder.getString(R.string.failed_to_boost_advert)
            val error = (builder.dependency as ErrorTranslator).toErrorState(
                throwable,
                message = fallbackMessage
            )
            sendEvent(BoostFailedEvent(error.message))
        }

        (draft as BoostDraft).isLoading = false
        buildBoostsScreen()
    }

    /**
     * Used by SingleLabelHandler, whose tertiaryDependency is the ErrorTranslator. Results reach
     * callers only through events, and the return value is LabelActionResult on every path.
     */
    suspend fun createLabel(labelName: String, labelColour: String): LabelActionResult {
        try {
            // The created label is taken from the task result and sent in LabelCreatedEvent2. Any
            // thrown Exception, including a failed result surfaced by getOrThrow, goes to the
            // catch block.
            val label: Label = withMinDuration(500L, CreateLabelTask(this, labelName, labelColour, null, 20)).getOrThrow()
            sendEvent(LabelCreatedEvent2(label))
        } catch (e: Exception) {
            val clientException = e as? ClientException
            val errorTranslator = tertiaryDependency as ErrorTranslator
            // A ClientException with code 400 is shown as a duplicate name. For example, creating
            // a second label with an existing name ends with label_name_already_exists instead of
            // the translator's text.
            if (clientException != null && clientException.code == 400) {
                sendEvent(LabelCreationFailedEvent(errorTranslator.getString(R.string.label_name_already_exists)))
            } else {
                // Every other exception, including ClientExceptions with other codes, goes through
                // toErrorState.
                val error = errorTranslator.toErrorState(e)
                sendEvent(
                    LabelCreationFailedEvent(
                        if (error is GenericError) {
                            errorTranslator.getString(R.string.failed_to_create_new_label)
                        } else {
                            error.message
                        }
                    )
                )
            }
        }

        return LabelActionResult
    }

    suspend fun showInterest(advert: EligibleAdvert) {
        // The event is tracked before the connectivity check, so an attempt made offline is still
        // tracked.
        track(InterestEvent.SHOW_INTEREST)

        // When offline, the method ends here with InterestErrorEvent, and the draft and sheet are
        // left untouched.
        if (!(tertiaryDependency as ConnectivityChecker).isConnected()) {
            val message = (primaryDependency as AdvertFormViewModel).getString(R.string.no_connection)
            sendEvent(InterestErrorEvent(message))
            return
        }

        runCatching {
            val interestDraft = draft as InterestDraft
            // Setting selectedAdvertId before the rebuild marks that advert's radio row as
            // selected while the request runs.
            interestDraft.selectedAdvertId = advert.getId()
            buildShowInterestSheet()
            // The task gets this handler and the advert and runs with a 500 ms minimum. A failure
            // surfaces through getOrThrow into onFailure.
            withMinDuration(500L, AdvertTask(this@DraftViewModel, advert, null, 19)).getOrThrow()
        }.onSuccess {
            // Both outcomes clear the selection and rebuild, so after either one no radio row is
            // left selected by this call.
            val interestDraft = draft as InterestDraft
            interestDraft.selectedAdvertId = null
            buildShowInterestSheet()
            sendEvent(InterestShownEvent(advert.getId()))
        }.onFailure {
            val interestDraft = draft as InterestDraft
            interestDraft.selectedAdvertId = null
            buildShowInterestSheet()
            // Every failure shows the same failed_to_show_interest text. Unlike the label methods,
            // no error translation is done here.
            val message = (primaryDependency as AdvertFormViewModel).getString(R.string.failed_to_show_interest)
            sendEvent(InterestErrorEvent(message))
        }
    }

    /**
     * Same error mapping as createLabel: a 400 ClientException gives label_name_already_exists, a
     * GenericError gives failed_to_update_label, and anything else uses its translated message.
     */
    suspend fun updateLabel(labelId: String, labelName: String, labelColour: String): LabelActionResult {
        try {
            // The task receives the label id together with the new name and colour. The updated
            // label returned by the task is what LabelUpdatedEvent carries.
            val label: Label = withMinDuration(500L, UpdateLabelTask(this, labelId, labelName, labelColour, null)).getOrThrow()
            sendEvent(LabelUpdatedEvent(label))
        } catch (e: Exception) {
            val clientException = e as? ClientException
            val errorTranslator = tertiaryDependency as ErrorTranslator
            if (clientException != null && clientException.code == 400) {
                sendEvent(LabelUpdateFailedEvent(errorTranslator.getString(R.string.label_name_already_exists)))
            } else {
                val error = errorTranslator.toErrorState(e)
                sendEvent(
                    LabelUpdateFailedEvent(
                        if (error is GenericError) {
                            errorTranslator.getString(R.string.failed_to_update_label)
                        } else {
                            error.message
                        }
                    )
                )
            }
        }

        return LabelActionResult
    }

    fun startLoading() {
        // SearchStatusTask runs with FailureHandler as its onError. The SearchStatusHandler
        // constructor calls this when shouldLoadInitially is true.
        launch(block = SearchStatusTask(this, null, 0), onError = FailureHandler(29))
    }

    /**
     * Needs CompanyNameHandler, with an AddressBuilder in secondaryDependency and a
     * CompanyNameDraft as the draft. It builds a header, a description, one text input and a save
     * button, then publishes CompanyNameState.
     */
    fun buildCompanyNameSheet(focusedRow: CompanyNameRowKey?) {
        val companyNameDraft = draft as CompanyNameDraft
        val companyName = companyNameDraft.companyName
        val isSaving = companyNameDraft.isSaving
        val builder = secondaryDependency as AddressBuilder

        val header = SheetHeader.create(builder.getString(R.string.company_name))
        val content = buildList {
            add(SheetBuilder.largeSpacer(builder))
            add(
                TextRow.create(
                    builder.getString(R.string.company_name_description, builder.getString(R.string.app_name))
                )
            )
            add(SheetBuilder.spacer(ItemKey.DESCRIPTION_SPACER))
            // A null showError counts as false. The blank-name error needs both conditions: with
            // showError true, a text of "  " shows it but a text of "abc" does not.
            val showError = companyName.showError == true
            val isBlank = companyName.text.isNullOrBlank()
            // Input is capped at 160 characters. Text changes dispatch CompanyNameChangedAction
            // through SheetBuilder.clickAction.
            add(
                TextInputRow.create(
                    label = builder.getString(R.string.company_name),
                    value = companyName.text,
                    requestFocus = companyName.requestFocus,
                    maxLength = 160,
                    clearFocus = companyName.clearFocus,
                    error = if (showError && isBlank) builder.getString(R.string.company_name_cannot_be_blank) else null,
                    keyboardConfig = KeyboardConfig(3),
                    startPadding = Dimens.horizontalPadding,
                    endPadding = Dimens.horizontalPadding,
                    onValueChange = SheetBuilder.clickAction(CompanyNameChangedAction)
                )
            )
            add(SheetBuilder.bottomSpacer(builder))
        }
        val footer = buildList {
            add(SheetBuilder.divider())
            // The save button shows its loading state while the draft's isSaving is true and
            // dispatches SaveCompanyNameAction.
            add(
                ButtonRow.loadingButton(
                    builder.getString(R.string.save),
                    isSaving,
                    SheetBuilder.clickAction(SaveCompanyNameAction)
                )
            )
        }
        val sheet = SheetModel.create(header, content, footer)

        // The focus flags are one-shot, so they are cleared once rendered
        val updatedDraft = draft as CompanyNameDraft
        // The flags are cleared after SheetModel.create, so this sheet still carries them while
        // the draft no longer does. The next rebuild will then neither request nor clear focus
        // again.
        updatedDraft.companyName = updatedDraft.companyName.copy(requestFocus = false, clearFocus = false)

        var focusIndex: Int? = null
        if (focusedRow != null) {
            // indexOfFirst gives -1 when no row has the key, which leaves focusIndex null. A key
            // found on the fourth entry of sheet.rows gives 3.
            val index = sheet.rows.indexOfFirst { it.getKey() == focusedRow }
            if (index != -1) {
                focusIndex = index
            }
        }

        setState(CompanyNameState(sheet, focusIndex))
    }

    /**
     * Needs AccountHandler, with PropertyOfferedAdvertBuilder in tertiaryDependency. The integer
     * argument is not read here; it is only passed on to AccountState.
     */
    fun buildAccountMenu(integer: Int?) {
        val builder = tertiaryDependency as PropertyOfferedAdvertBuilder
        // The signed-in user is read from the builder's own session manager, not from
        // primaryDependency.
        val user = (builder.sessionManager as SessionManager2).currentUser
        val items = ArrayList<Any>()

        if (user != null) {
            val profile = user.getProfile()
            // The display name joins first and last name and trims the result, so "Ann" and ""
            // give "Ann". Only when both names are blank is unknown_name used.
            val firstName = profile.firstName!!
            val firstNameBlank = firstName.isBlank()
            val lastName = profile.lastName!!
            val name = if (firstNameBlank && lastName.isBlank()) {
                builder.getString(R.string.unknown_name)
            } else {
                "$firstName $lastName".trim()
            }
            var statusItem: AccountStatusItem? = null
            // The avatar carries the shield badge only for verified users. The header also shows
            // the profile email.
            val verifiedBadge = if (user.isVerified()) IconModel(R.drawable.ic_shield_tick_border) else null
            val avatar = DraftAdvertStateDao.avatar(profile.photoUrl, badge = verifiedBadge)
            items.add(AccountHeaderItem(ProfileHeader(name, profile.email, avatar)))

            val remoteConfig = (builder.preferencesHelper as PreferencesHelper).remoteConfig as RemoteConfig
            // The completion banner needs both the remote feature check and an incomplete profile.
            // Otherwise a plain profile divider separates the header from the menu rows.
            if (remoteConfig.hasFeature("basic_profile_new", "{\"uk\":true, \"us\":true, \"fr\":false}") &&
                AppUtils.isProfileIncomplete(user)
            ) {
                val banner = BannerModel(
                    TextRow.highlighted(builder.getString(R.string.basic_profile_incomplete)),
                    TextRow.link(builder.getString(R.string.add_info)),
                    SheetBuilder.clickAction(CompleteProfileAction)
                )
                items.add(AccountBannerItem(banner))
                // The small spacer replaces the divider when the banner is shown.
                items.add(
                    AccountSpacerItem(ItemKey.PROFILE_SPACER, SpacerSize(builder.getDimensionPixelSize(R.dimen.margin_small)))
                )
            } else {
                items.add(AccountDividerItem(SectionKey.PROFILE_DIVIDER))
            }

            // My adverts, interests and settings appear for every signed-in user, followed by an
            // account divider.
            items.add(
                PropertyOfferedAdvertBuilder.accountRow(
                    MyAdvertsAction2,
                    builder.getString(R.string.my_adverts),
                    R.drawable.ic_list
                )
            )
            items.add(
                PropertyOfferedAdvertBuilder.accountRow(
                    InterestsAction,
                    builder.getString(R.string.who_is_interested),
                    R.drawable.ic_interests
                )
            )
            items.add(
                PropertyOfferedAdvertBuilder.accountRow(
                    SettingsAction2,
                    builder.getString(R.string.settings),
                    R.drawable.ic_settings
                )
            )
            items.add(AccountDividerItem(MenuKey.ACCOUNT_DIVIDER))

            // Boosts and featured ads share one condition, so they appear together or not at all.
            // Both need paid features on the site and live adverts on the user.
            if (SiteConfig.hasPaidFeatures() && user.hasLiveAdverts()) {
                items.add(
                    PropertyOfferedAdvertBuilder.accountRow(
                        BoostsAction,
                        builder.getString(R.string.boosts),
                        R.drawable.ic_launch_tinted
                    )
                )
            }
            if (SiteConfig.hasPaidFeatures() && user.hasLiveAdverts()) {
                items.add(
                    PropertyOfferedAdvertBuilder.accountRow(
                        FeaturedAdsAction,
                        builder.getString(R.string.featured_ads),
                        R.drawable.ic_featured_ads
                    )
                )
            }
            // Upgrade is added for every signed-in user, after the optional paid rows.
            items.add(
                PropertyOfferedAdvertBuilder.accountRow(
                    UpgradeAction,
                    builder.getString(R.string.upgrade),
                    R.drawable.ic_upgrade
                )
            )

            // Purchase status: a successful result is consumed silently, a failed one or pending purchases are shown
            val billingHelper = builder.billingHelper as BillingHelper
            // At most one status item can result, and the checks run in order: a successful
            // purchase update, then a failed one, then pending purchases.
            val purchaseEvent = billingHelper.purchasesFlow.value as LimitedSource?
            val purchaseResult = purchaseEvent?.value as PurchaseUpdate?
            if (purchaseEvent != null && purchaseResult != null && purchaseResult.success) {
                // A successful update adds no status row, and the result of next() is discarded.
                purchaseEvent.next() as PurchaseUpdate?
            } else if (purchaseEvent != null && purchaseEvent.next() as PurchaseUpdate? != null) {
                val label = StatusLabel(builder.getString(R.string.failed_to_apply_in_app_purchase), false)
                statusItem = AccountStatusItem(label)
            } else {
                // For example, with no purchase event and a state holding two product ids,
                // in_progress_capitalised is shown with true as its flag. A null or empty
                // collection adds no status.
                val pendingEvent = billingHelper.purchasesState.value as LimitedSource?
                val pendingPurchases = pendingEvent?.value as OwnedProducts?
                val purchases = pendingPurchases?.productIds as Collection<*>?
                if (purchases != null && purchases.isNotEmpty()) {
                    val label = StatusLabel(builder.getString(R.string.in_progress_capitalised), true)
                    statusItem = AccountStatusItem(label)
                }
            }

            // The status row sits between a very small top spacer and a small bottom spacer. All
            // three are skipped when there is no status.
            if (statusItem != null) {
                items.add(
                    AccountSpacerItem(
                        ItemKey.STATUS_TOP_SPACER,
                        SpacerSize(builder.getDimensionPixelSize(R.dimen.margin_very_small))
                    )
                )
                items.add(statusItem)
                items.add(
                    AccountSpacerItem(
                        DividerKey.STATUS_BOTTOM_SPACER,
                        SpacerSize(builder.getDimensionPixelSize(R.dimen.margin_small))
                    )
                )
            }
        } else {
            // Signed-out users get a single sign-in prompt in place of the header, the account
            // rows and the purchase status.
            val prompt = SignInPrompt(
                builder.getString(R.string.make_app_your_own),
                builder.getString(R.string.create_account_description),
                R.drawable.ic_list,
                builder.getString(R.string.register),
                builder.getString(R.string.log_in)
            )
            items.add(SignInItem(prompt))
        }

        // The support and legal sections are added for every user, signed in or not.
        items.add(AccountDividerItem(SectionKey.SUPPORT_DIVIDER))
        items.add(
            PropertyOfferedAdvertBuilder.accountRow(
                ContactSupportAction,
                builder.getString(R.string.contact_support),
                R.drawable.ic_support
            )
        )
        items.add(
            PropertyOfferedAdvertBuilder.accountRow(
                RecommendAppAction,
                builder.getString(R.string.recommend_app),
                R.drawable.ic_recommend
            )
        )
        // Log out appears only for a signed-in user, between recommend app and the legal divider.
        if (user != null) {
            items.add(
                PropertyOfferedAdvertBuilder.accountRow(
                    LogOutAction,
                    builder.getString(R.string.log_out),
                    R.drawable.ic_sign_out
                )
            )
        }
        items.add(AccountDividerItem(DividerKey.LEGAL_DIVIDER))
        items.add(
            PropertyOfferedAdvertBuilder.accountRow(
                PrivacyPolicyAction,
                builder.getString(R.string.privacy_policy),
                R.drawable.ic_legal
            )
        )
        items.add(
            PropertyOfferedAdvertBuilder.accountRow(
                TermsAction,
                builder.getString(R.string.terms_conditions),
                R.drawable.ic_legal
            )
        )

        // The whole list is rebuilt on each call and replaces the previous state.
        setState(AccountState(items, integer))
    }

    /**
     * Renders the InterestDraft step. PostAdvertStep explains that an advert is needed first, and
     * SelectAdvertStep lists eligible adverts as radio options. Any other step throws
     * NoWhenBranchMatchedException.
     */
    fun buildShowInterestSheet() {
        val interestDraft = draft as InterestDraft
        val builder = primaryDependency as AdvertFormViewModel
        val step = interestDraft.step
        val sheet: SheetModel

        // For PostAdvertStep the sheet comes from ShowInterestSheetBuilder, held in the form
        // builder's dependency, and is one of three kinds: activate an inactive room-wanted ad,
        // post a room-wanted ad, or post a room-offered ad.
        if (step is PostAdvertStep) {
            val sheetBuilder = builder.dependency as ShowInterestSheetBuilder
            val advertType = interestDraft.advertType
            val sessionManager = sheetBuilder.sessionManager

            if (advertType is RoomWantedType) {
                val user = sessionManager.currentUser
                // The activate sheet needs hasInactiveRoomWantedAd to be true. A null user falls
                // through to the post-ad sheet.
                if (user?.hasInactiveRoomWantedAd() == true) {
                    val header = sheetBuilder.header()
                    val content = buildList {
                        add(SheetBuilder.largeSpacer(sheetBuilder))
                        add(TextRow.create(sheetBuilder.getString(R.string.to_show_interest_activate_room_wanted_ad)))
                        add(SheetBuilder.largeSpacer(sheetBuilder))
                    }
                    val footer = buildList {
                        add(SheetBuilder.divider())
                        add(SheetBuilder.smallSpacer(sheetBuilder))
                        add(
                            ButtonRow.primary(
                                sheetBuilder.getString(R.string.activate_ad),
                                onClick = SheetBuilder.clickAction(ActivateAdAction)
                            )
                        )
                        add(SheetBuilder.smallSpacer(sheetBuilder))
                    }
                    sheet = SheetModel.create(header, content, footer)
                } else {
                    val header = sheetBuilder.header()
                    val content = buildList {
                        add(SheetBuilder.largeSpacer(sheetBuilder))
                        add(TextRow.create(sheetBuilder.getString(R.string.to_show_interest_post_room_wanted_ad)))
                        add(SheetBuilder.largeSpacer(sheetBuilder))
                        add(
                            ShowInterestSheetBuilder.benefitRow(
                                R.drawable.ic_fast_forward_tinted,
                                sheetBuilder.getString(R.string.free_to_post_ad)
                            )
                        )
                        // At most one award row is added, with the UK checked before France. On
                        // other sites both the row and its spacer are skipped.
                        if (SiteConfig.isUk()) {
                            add(SheetBuilder.smallSpacer(sheetBuilder))
                            add(
                                ShowInterestSheetBuilder.benefitRow(
                                    R.drawable.ic_award_tinted,
                                    sheetBuilder.getString(R.string.advertise_uks_number_one_flatsharing_site)
                                )
                            )
                        } else if (SiteConfig.isFrance()) {
                            add(SheetBuilder.smallSpacer(sheetBuilder))
                            add(
                                ShowInterestSheetBuilder.benefitRow(
                                    R.drawable.ic_award_tinted,
                                    sheetBuilder.getString(R.string.advertise_france_number_one_flatsharing_site)
                                )
                            )
                        }
                        add(SheetBuilder.smallSpacer(sheetBuilder))
                        add(
                            ShowInterestSheetBuilder.benefitRow(
                                R.drawable.ic_email_tinted,
                                sheetBuilder.getString(R.string.get_your_ad_sent_out_in_email_alerts)
                            )
                        )
                        add(SheetBuilder.smallSpacer(sheetBuilder))
                        add(
                            ShowInterestSheetBuilder.benefitRow(
                                R.drawable.ic_alert_tinted,
                                sheetBuilder.getString(R.string.get_notified_about_new_flatshares)
                            )
                        )
                        add(SheetBuilder.smallSpacer(sheetBuilder))
                        add(
                            ShowInterestSheetBuilder.benefitRow(
                                R.drawable.ic_support_tinted,
                                sheetBuilder.getString(R.string.access_help_and_support)
                            )
                        )
                        add(SheetBuilder.largeSpacer(sheetBuilder))
                    }
                    val footer = buildList {
                        add(SheetBuilder.divider())
                        add(SheetBuilder.smallSpacer(sheetBuilder))
                        add(
                            ButtonRow.primary(
                                sheetBuilder.getString(R.string.post_room_wanted_ad),
                                onClick = SheetBuilder.clickAction(PostRoomWantedAdAction)
                            )
                        )
                        add(SheetBuilder.smallSpacer(sheetBuilder))
                    }
                    sheet = SheetModel.create(header, content, footer)
                }
            } else {
                // Any advertType other than the room-wanted and room-offered types throws
                // NoWhenBranchMatchedException.
                if (advertType !is RoomOfferedType) {
                    throw NoWhenBranchMatchedException()
                }
                val header = sheetBuilder.header()
                val content = buildList {
                    add(SheetBuilder.largeSpacer(sheetBuilder))
                    add(TextRow.create(sheetBuilder.getString(R.string.to_show_interest_post_room_offered_ad)))
                    add(SheetBuilder.largeSpacer(sheetBuilder))
                    add(
                        ShowInterestSheetBuilder.benefitRow(
                            R.drawable.ic_fast_forward_tinted,
                            sheetBuilder.getString(R.string.free_to_post_ad)
                        )
                    )
                    if (SiteConfig.isUk()) {
                        add(SheetBuilder.smallSpacer(sheetBuilder))
                        add(
                            ShowInterestSheetBuilder.benefitRow(
                                R.drawable.ic_award_tinted,
                                sheetBuilder.getString(R.string.advertise_uks_number_one_flatsharing_site)
                            )
                        )
                    } else if (SiteConfig.isFrance()) {
                        add(SheetBuilder.smallSpacer(sheetBuilder))
                        add(
                            ShowInterestSheetBuilder.benefitRow(
                                R.drawable.ic_award_tinted,
                                sheetBuilder.getString(R.string.advertise_france_number_one_flatsharing_site)
                            )
                        )
                    }
                    add(SheetBuilder.smallSpacer(sheetBuilder))
                    add(
                        ShowInterestSheetBuilder.benefitRow(
                            R.drawable.ic_email_tinted,
                            sheetBuilder.getString(R.string.get_your_ad_sent_out_in_email_alerts)
                        )
                    )
                    add(SheetBuilder.smallSpacer(sheetBuilder))
                    add(
                        ShowInterestSheetBuilder.benefitRow(
                            R.drawable.ic_alert_tinted,
                            sheetBuilder.getString(R.string.get_notified_about_room_seekers)
                        )
                    )
                    add(SheetBuilder.smallSpacer(sheetBuilder))
                    add(
                        ShowInterestSheetBuilder.benefitRow(
                            R.drawable.ic_support_tinted,
                            sheetBuilder.getString(R.string.access_help_and_support)
                        )
                    )
                    add(SheetBuilder.largeSpacer(sheetBuilder))
                    // Only the room-offered sheet ends its content with the extra note that
                    // mentions both advert kinds.
                    add(
                        TextRow.create(
                            sheetBuilder.getString(R.string.to_show_interest_post_room_offered_or_wanted_ad)
                        )
                    )
                    add(SheetBuilder.largeSpacer(sheetBuilder))
                }
                val footer = buildList {
                    add(SheetBuilder.divider())
                    add(SheetBuilder.smallSpacer(sheetBuilder))
                    val user = sessionManager.currentUser
                    // A user with adverts gets a My adverts button beside Post ad. Otherwise,
                    // including when the user is null, there is a single primary Post ad button.
                    val hasAdverts = user?.hasAdverts() == true
                    if (hasAdverts) {
                        add(
                            ButtonPairRow(
                                ButtonRow.secondary(
                                    text = sheetBuilder.getString(R.string.my_adverts),
                                    onClick = SheetBuilder.clickAction(OpenMyAdvertsAction)
                                ),
                                ButtonRow.compact(
                                    text = sheetBuilder.getString(R.string.post_ad),
                                    onClick = SheetBuilder.clickAction(PostAdAction)
                                )
                            )
                        )
                    } else {
                        add(
                            ButtonRow.primary(
                                sheetBuilder.getString(R.string.post_ad),
                                onClick = SheetBuilder.clickAction(PostAdAction)
                            )
                        )
                    }
                    add(SheetBuilder.smallSpacer(sheetBuilder))
                }
                sheet = SheetModel.create(header, content, footer)
            }
        } else {
            if (step !is SelectAdvertStep) {
                throw NoWhenBranchMatchedException()
            }
            // The list variant has no separate header or footer. The options title sits inside the
            // content, and the text comes from the form builder's state cast to
            // AdvertSelectionBuilder.
            val selectionBuilder = builder.state as AdvertSelectionBuilder
            val content = buildList {
                add(SheetHeader.create(selectionBuilder.getString(R.string.options)))
                add(SheetBuilder.largeSpacer(selectionBuilder))
                add(TextRow.create(selectionBuilder.getString(R.string.select_eligible_interest_advert)))
                add(SheetBuilder.largeSpacer(selectionBuilder))
                add(SheetBuilder.divider())
            }
            // An advert is marked selected when its id equals selectedAdvertId, which showInterest
            // sets during a request. A null title shows as an empty string.
            val rows = (interestDraft.adverts as Iterable<EligibleAdvert>).map { advert ->
                OptionRow.radio(
                    advert.getTitle() ?: "",
                    isSelected = interestDraft.selectedAdvertId == advert.getId(),
                    onClick = SheetBuilder.clickAction(SelectAdvertAction(advert))
                )
            }
            sheet = SheetModel.createList(content, rows)
        }

        // Every branch assigns sheet exactly once before it is published here.
        setState(InterestSheetState(sheet))
    }

    /**
     * For BoostsSheetHandler. It builds one of four BoostSheetModel variants from BoostDraft.step
     * and publishes BoostSheetState. Any other step throws NoWhenBranchMatchedException.
     */
    fun buildBoostsScreen() {
        val boostDraft = draft as BoostDraft
        val builder = primaryDependency as AdvertFormViewModel
        val step = boostDraft.step
        val priceFormatter = builder.state as PriceFormatter
        val sheet: BoostSheetModel

        if (step is SelectBoostStep) {
            val title = AdvertFormViewModel.titleOf(builder.getString(R.string.boosts))
            // One option row is built per boost, in the order of step.boosts.
            val rows = step.boosts.map { boost ->
                val action = SelectBoostAction(boost.id)
                val application = builder.context as Application
                val count = boost.count
                // The label fills three values: the count, its plural word for that count, and the
                // price formatted with the boost's own currency. A count of 3 therefore picks the
                // plural form for 3.
                val countText = ResourceUtils.getQuantityString(application, R.plurals.boosts, count)
                val label = ItemKey.styledText(
                    builder.getString(
                        R.string.three_values_last_annotated,
                        count,
                        countText,
                        priceFormatter.format(boost.price, boost.currency)
                    ),
                    builder.getColor(R.color.dust_grey_to_tower_grey),
                    LabelStyle.REGULAR
                )
                // A row is selected when its id matches step.selectedBoost.id, so exactly one row
                // is selected when ids are unique and the selected boost is in the list.
                val selectedId = step.selectedBoost.id
                val boostId = boost.id
                val row = OptionRow.create(
                    label = label,
                    isSelected = selectedId == boostId,
                    onClick = SheetBuilder.clickAction(SelectBoostAction(boostId))
                )
                BoostOptionItem(action, row)
            }
            sheet = BoostSheetModel(title, rows, null)
        } else if (step is ConfirmBoostStep) {
            val title = AdvertFormViewModel.titleOf(builder.getString(R.string.confirm))
            val content = buildList {
                add(AdvertFormViewModel.contentSpacer())
                val description = TextRow.create(
                    styledText = ItemKey.styledText(builder.getString(R.string.boost_your_ad_desc), LabelStyle.REGULAR)
                )
                add(BoostTextItem(BoostTextKey.DESCRIPTION, description))
                add(AdvertFormViewModel.contentSpacer())
                add(BoostDividerItem(DividerModel(colorRes = R.color.alto_to_outer_space)))
            }
            val footer = buildList {
                add(AdvertFormViewModel.footerSpacer())
                // isLoading comes from the draft, which boostAdvert sets to true before its
                // request and back to false after it.
                val button = ButtonRow.primary(
                    builder.getString(R.string.boost_advert),
                    isLoading = boostDraft.isLoading,
                    onClick = SheetBuilder.clickAction(ConfirmBoostAction)
                )
                add(BoostButtonItem(ConfirmBoostAction, button))
                add(AdvertFormViewModel.footerSpacer())
            }
            sheet = BoostSheetModel(title, content, footer)
        } else if (step is BoostUnavailableStep) {
            // The unavailable variant has no footer, so it offers no action button.
            val title = AdvertFormViewModel.titleOf(builder.getString(R.string.boost_unavailable))
            val content = buildList {
                add(AdvertFormViewModel.contentSpacer())
                add(BoostTextItem(BoostTextKey.DESCRIPTION, TextRow.create(builder.getString(R.string.boosts_terms))))
                add(AdvertFormViewModel.contentSpacer())
            }
            sheet = BoostSheetModel(title, content, null)
        } else {
            if (step !is NoBoostsStep) {
                throw NoWhenBranchMatchedException()
            }
            val boostOffer = step.boostOffer
            val title = AdvertFormViewModel.titleOf(builder.getString(R.string.action_required))
            val content = buildList {
                add(AdvertFormViewModel.contentSpacer())
                add(
                    BoostTextItem(
                        BoostTextKey.DESCRIPTION,
                        TextRow.create(builder.getString(R.string.no_boosts_remaining))
                    )
                )
                add(AdvertFormViewModel.footerSpacer())
                // With no boostOffer the alternative text, which has no price, is shown. Otherwise
                // the offer's price is formatted into no_boosts_remaining_buy.
                val buyMessage = if (boostOffer == null) {
                    builder.getString(R.string.no_boosts_remaining_buy_alt)
                } else {
                    builder.getString(
                        R.string.no_boosts_remaining_buy,
                        priceFormatter.format(boostOffer.price, boostOffer.currency)
                    )
                }
                val buyRow = TextRow.create(styledText = ItemKey.styledText(buyMessage, LabelStyle.REGULAR))
                add(BoostTextItem(BoostTextKey.PURCHASE_INFO, buyRow))
                add(AdvertFormViewModel.contentSpacer())
                add(BoostDividerItem(DividerModel(colorRes = R.color.alto_to_outer_space)))
            }
            val footer = buildList {
                add(AdvertFormViewModel.footerSpacer())
                val button = ButtonRow.primary(
                    builder.getString(R.string.get_boosts),
                    onClick = SheetBuilder.clickAction(GetBoostsAction)
                )
                add(BoostButtonItem(GetBoostsAction, button))
                add(AdvertFormViewModel.footerSpacer())
            }
            sheet = BoostSheetModel(title, content, footer)
        }

        setState(BoostSheetState(sheet))
    }

    fun launchTaskDispatched(function: Function1<*, *>) {
        // The function is wrapped in FunctionTask with no onError, unlike the other helpers. The
        // AccountHandler constructor uses this.
        launch(block = FunctionTask(function, null, 2))
    }

    fun launchTask(function: Function1<*, *>) {
        // FunctionTask is paired with FailureHandler as onError. CompanyNameHandler starts its
        // task this way.
        launch(block = FunctionTask(function, null, 15), onError = FailureHandler(28))
    }

    /** The same launcher for a task written as a suspend function. */
    @JvmName("launchTaskSuspend")
    fun launchTask(task: suspend () -> Any?) {
        // A suspend lambda compiles to a Function1 on the JVM, so these overloads need their own
        // JvmName to avoid a signature clash with the Function1 versions. Each suspend overload
        // keeps the same error handler as its Function1 twin.
        launch(block = { task() }, onError = FailureHandler(28))
    }

    fun launchTaskSafely(function: Function1<*, *>) {
        // ExceptionHandler is used here instead of FailureHandler. The AdvertDetailsOptionsHandler
        // constructor starts its task this way.
        launch(block = FunctionTask(function, null, 7), onError = ExceptionHandler(12))
    }

    /** The same launchers for a task written as a suspend function. */
    @JvmName("launchTaskSafelySuspend")
    fun launchTaskSafely(task: suspend () -> Any?) {
        launch(block = { task() }, onError = ExceptionHandler(12))
    }

    @JvmName("launchTaskDispatchedSuspend")
    fun launchTaskDispatched(task: suspend () -> Any?) {
        // Like its Function1 twin, this passes no onError.
        launch(block = { task() })
    }

    fun launchTaskWithLog(function: Function1<*, *>) {
        // Used by the BoostsSheetHandler constructor. It pairs FunctionTask with a different
        // FailureHandler than launchTask does.
        launch(block = FunctionTask(function, null, 14), onError = FailureHandler(25))
    }

    fun submitText(text: String) {
        // The landing action is tracked first, then an AppTask runs with the app from
        // AppContextProvider. The text is used only in the event sent at the end.
        EventTracker2.trackLandingAction()

        val app = AppContextProvider.getApp()
        val task = AppTask(app, 7)
        // execute is called before sendEvent, so the task is started ahead of the event within
        // this call.
        task.execute(AppTaskBody(task, null, 4))

        sendEvent(LandingTextEvent(text))
    }
}
