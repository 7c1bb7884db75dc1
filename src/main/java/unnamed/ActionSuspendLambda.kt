/*
 * Runs one of nine coroutine bodies, chosen by variant: it sets up saved form, search or
 * advert-list drafts, handles user actions and purchase responses for results, upgrade and
 * advert-list screens, re-inserts an advert optimistically, or wraps a suspend function. A caller
 * builds an instance with subject and target, then calls invoke with a continuation; invoke copies
 * the instance and runs the copy's invokeSuspend with Unit. Each body is a resumable state
 * machine: before a nested suspend call it stores a step number in label, passes itself as
 * completion to startCoroutineUninterceptedOrReturn, and returns COROUTINE_SUSPENDED if that call
 * suspended, so the later resume re-enters invokeSuspend and finishes. subject and target are cast
 * back on every entry, so a mismatched pair fails with ClassCastException.
 */
package unnamed

import com.ralletix.integration.webservice.exception.NotLoggedInException
import com.ralletix.model.business.ExtraListingAdded
import com.ralletix.model.business.UpgradeAdded
import com.ralletix.model.business.UpgradesResponse
import androidx.lifecycle.SavedStateHandle as SavedStateStore
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements Function1 so it can be invoked with a continuation as its only argument; both
 * constructors pass arity 1 and the continuation to SuspendLambda.
 */
class ActionSuspendLambda : SuspendLambda, Function1<Any?, Any?> {
    /**
     * Selects the body: 0 form draft setup, 1 results-screen actions, 2 search draft setup, 3
     * advert re-insert, 4 upgrade responses, 5 upgrade actions, 6 advert list setup, 7 advert list
     * actions; any other value runs the function-wrapper body.
     */
    @JvmField
    val variant: Int

    /**
     * First input of the body: the SavedStateStore for variants 0, 2 and 6, the action or response
     * object for 1, 4, 5 and 7, the view model for 3, and the suspend function for the last body.
     */
    @JvmField
    val subject: Any

    /**
     * Second input: the view model the body acts on, except in variant 3, where it holds the
     * AdvertModel and the view model sits in subject.
     */
    @JvmField
    val target: Any

    // Coroutine label; variant 3 uses it as the position to re-insert the advert at.
    @JvmField
    var label: Int = 0

    /**
     * Builds a variant 3 instance; the insert position is kept in label, which is why this
     * constructor takes it while the general one leaves label at 0.
     */
    constructor(position: Int, advert: AdvertModel, continuation: CoroutineContinuation?, viewModel: SearchViewModel3) : super(1, continuation) {
        variant = 3
        subject = viewModel
        target = advert
        label = position
    }

    /**
     * General constructor for every variant; label starts at 0 so the first invokeSuspend call
     * runs the initial step.
     */
    constructor(subject: Any, target: Any, continuation: CoroutineContinuation?, variant: Int) : super(1, continuation) {
        this.variant = variant
        this.subject = subject
        this.target = target
    }

    /**
     * Starts a fresh run by copying variant, subject and target into a new instance bound to the
     * given continuation and running its first step, so this instance's label stays untouched and
     * it can be invoked again. Returns whatever that first step returns, including
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?): Any? {
        val variant = this.variant
        // p1 must be the completion continuation; any other value fails the cast.
        val continuation = p1 as CoroutineContinuation
        return when (variant) {
            0 -> ActionSuspendLambda(subject as SavedStateStore, target as ResultsViewModel, continuation, 0).invokeSuspend(Unit)
            1 -> ActionSuspendLambda(subject, target as ResultsViewModel, continuation, 1).invokeSuspend(Unit)
            2 -> ActionSuspendLambda(subject as SavedStateStore, target as SearchViewModel3, continuation, 2).invokeSuspend(Unit)
            // Variant 3 goes through its own constructor so the position in label carries over to
            // the copy; the step's result is dropped and UnitResult returned, which matches
            // because that body never returns COROUTINE_SUSPENDED.
            3 -> {
                val viewModel = subject as SearchViewModel3
                val advert = target as AdvertModel
                ActionSuspendLambda(label, advert, continuation, viewModel).invokeSuspend(Unit)
                UnitResult
            }
            4 -> ActionSuspendLambda(subject as UpgradesResponse, target as UpgradeHandler, continuation, 4).invokeSuspend(Unit)
            5 -> ActionSuspendLambda(subject, target as UpgradeHandler, continuation, 5).invokeSuspend(Unit)
            6 -> ActionSuspendLambda(subject as SavedStateStore, target as AdvertListViewModel, continuation, 6).invokeSuspend(Unit)
            // Any variant after 7 falls to the else branch, which rebuilds the copy as variant 8
            // so it takes the function-wrapper body.
            7 -> ActionSuspendLambda(subject, target as AdvertListViewModel, continuation, 7).invokeSuspend(Unit)
            else -> ActionSuspendLambda(subject as Function1<*, *>, target as BaseViewModel, continuation, 8).invokeSuspend(Unit)
        }
    }

    /**
     * Runs or resumes the selected body. On first entry label is 0 and the body does its initial
     * work; before awaiting a nested call it stores a step in label and returns
     * COROUTINE_SUSPENDED if the call suspends. The nested call later resumes this object,
     * re-entering here with label set and the call's outcome in result, which goes through
     * ResultChecks.throwOnFailure before the body finishes. A label the body never sets raises
     * IllegalStateException.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Shared by every branch; loginMode and registerMode feed the AuthRequest objects built in
        // variants 5 and 7.
        val done = UnitResult
        val loginMode = LoginMode
        val registerMode = RegisterMode
        val target = this.target
        val subject = this.subject
        return when (variant) {
            // Variant 0 restores the form draft from saved state or builds a default one, then
            // awaits viewModel.load() as step 1.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Step 1 resumed after load(); once the outcome check passes there is nothing
                    // left to do.
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val savedState = subject as SavedStateStore
                    // A non-null draft means the screen is being recreated with its earlier edits,
                    // so those edits win over the navigation args.
                    val savedDraft = savedState.get<Any>("savedDraft") as FormDraft?
                    val viewModel = target as ResultsViewModel
                    val draft: FormDraft
                    if (savedDraft == null) {
                        // Only reached for a new draft; the args entry must be present, since !!
                        // throws NullPointerException otherwise.
                        val args = savedState.get<Any>("args")!! as FormArgs
                        val mode = SelectionMode.DEFAULT
                        val filter = DefaultFilter
                        val selection = FilterSelection(mode, filter)
                        val editMode = args.editMode
                        // A fresh draft keeps only editMode from the args and starts with the
                        // DEFAULT selection mode and DefaultFilter.
                        draft = FormDraft(editMode, selection)
                    } else {
                        draft = savedDraft
                    }
                    // The view model holds the same draft object that is written to saved state
                    // below.
                    viewModel.draft = draft
                    // Writes the draft back under the same key so a later recreation takes the
                    // restored branch above.
                    savedState.set("savedDraft", draft)
                    // FormOpened is tracked only for a new draft, so recreating the screen does
                    // not count as a second open.
                    if (savedDraft == null) {
                        viewModel.track(FormOpened)
                    }
                    // label must be set before starting load(): if load() suspends, its resume
                    // re-enters invokeSuspend, and with label still 0 the whole setup would run
                    // again.
                    label = 1
                    if (suspend { viewModel.load() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Variant 1 handles one results-screen action held in subject; ToggleAlerts,
            // ToggleEmails, Save and Delete may suspend as steps 1 to 4, the other actions finish
            // synchronously, and an action of any other type does nothing.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    // Each awaited step only needs the outcome check before returning Unit, so all
                    // four labels share this path.
                    if (currentLabel != 1 && currentLabel != 2 && currentLabel != 3 && currentLabel != 4) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val viewModel = target as ResultsViewModel
                    if (subject is ToggleAlerts) {
                        // label is set before the mode check; when the branch ends without
                        // suspending the value is never read.
                        label = 1
                        // In SyncedMode the change goes through toggleAlerts(); in EditingMode
                        // only the local flag flips and updateState() publishes it; in any other
                        // mode nothing changes. A non-suspended outcome is replaced by Unit, so
                        // only COROUTINE_SUSPENDED makes the step return early.
                        val mode = viewModel.currentMode()
                        var outcome: Any?
                        if (mode is SyncedMode) {
                            outcome = suspend { viewModel.toggleAlerts() }.startCoroutineUninterceptedOrReturn(this)
                            if (outcome !== suspended) {
                                outcome = Unit
                            }
                        } else {
                            if (mode is EditingMode) {
                                viewModel.screenState().alertsEnabled = !viewModel.screenState().alertsEnabled
                                viewModel.updateState()
                            }
                            outcome = Unit
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    } else if (subject is ToggleEmails) {
                        // Same rules as ToggleAlerts, applied to the email flag and
                        // toggleEmails().
                        label = 2
                        val mode = viewModel.currentMode()
                        var outcome: Any?
                        if (mode is SyncedMode) {
                            outcome = suspend { viewModel.toggleEmails() }.startCoroutineUninterceptedOrReturn(this)
                            if (outcome !== suspended) {
                                outcome = Unit
                            }
                        } else {
                            if (mode is EditingMode) {
                                viewModel.screenState().emailsEnabled = !viewModel.screenState().emailsEnabled
                                viewModel.updateState()
                            }
                            outcome = Unit
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    } else if (subject is StartEditing) {
                        // Switches to an EditingMode built from the current area and flexible
                        // values and turns emails on whatever their previous value, then publishes
                        // the state.
                        val state = viewModel.screenState()
                        val flexibleState = viewModel.screenState()
                        val areaState = viewModel.screenState()
                        val flexible = flexibleState.flexible
                        val area = areaState.area
                        val editingMode = EditingMode(area, flexible)
                        state.mode = editingMode
                        viewModel.screenState().emailsEnabled = true
                        viewModel.updateState()
                    } else if (subject is Save) {
                        label = 3
                        // Save awaits create() in InitialMode and update() in SyncedMode; in any
                        // mode other than these two it returns without a call.
                        val mode = viewModel.currentMode()
                        var outcome: Any?
                        if (mode is InitialMode) {
                            outcome = suspend { viewModel.create() }.startCoroutineUninterceptedOrReturn(this)
                            if (outcome !== suspended) {
                                outcome = Unit
                            }
                        } else if (mode is SyncedMode) {
                            outcome = suspend { viewModel.update() }.startCoroutineUninterceptedOrReturn(this)
                            if (outcome !== suspended) {
                                outcome = Unit
                            }
                        } else {
                            outcome = Unit
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    } else if (subject is Delete) {
                        // Delete is awaited in every mode, unlike the toggles and Save.
                        label = 4
                        if (suspend { viewModel.delete() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } else if (subject is OpenListing) {
                        // Records the open twice, as a ListingOpened event and through
                        // analytics.onListingOpened(), then navigates to the listing by id.
                        val listingId = subject.id
                        viewModel.track(ListingOpened)
                        viewModel.analytics.onListingOpened()
                        val destination = ListingDestination(listingId)
                        viewModel.emit(NavigateTo(destination))
                    } else if (subject is ChangeSelectionMode) {
                        // Navigates to the selection-mode destination carrying the action's mode;
                        // no state changes here.
                        val mode = subject.mode
                        val destination = SelectionModeDestination(mode)
                        viewModel.emit(NavigateTo(destination))
                    } else if (subject is ChangeFormat) {
                        val format = subject.format
                        viewModel.track(FormatClicked)
                        // Maps the chosen format to its analytics event; a format of any other
                        // type throws NoWhenBranchMatchedException, so each new format needs a
                        // branch here.
                        val event: FormatEvent = if (format is CompactFormat) {
                            FormatEvent.COMPACT
                        } else if (format is ExpandedFormat) {
                            FormatEvent.EXPANDED
                        } else {
                            throw NoWhenBranchMatchedException()
                        }
                        viewModel.track(event)
                        val viewState = viewModel.viewState()
                        // Copies the options with only format changed, publishes the state, then
                        // reads the options back and persists them through ViewOptionsRepository
                        // before emitting a reload navigation.
                        val options = viewModel.viewState().options.copy(format = format)
                        viewState.options = options
                        viewModel.updateState()
                        val currentOptions = viewModel.viewState().options
                        (viewModel.viewOptionsStore as ViewOptionsRepository).save(currentOptions)
                        val destination = ReloadDestination()
                        viewModel.emit(NavigateTo(destination))
                    } else if (subject is ChangeType) {
                        val type = subject.type
                        viewModel.track(TypeClicked)
                        // Same flow as ChangeFormat for the type option: PrimaryType and
                        // SecondaryType have events, and any other type throws before state is
                        // touched.
                        val event: AnalyticsEvent3 = if (type is PrimaryType) {
                            PrimaryTypeSelected
                        } else if (type is SecondaryType) {
                            SecondaryTypeSelected
                        } else {
                            throw NoWhenBranchMatchedException()
                        }
                        viewModel.track(event)
                        val viewState = viewModel.viewState()
                        val options = viewModel.viewState().options.copy(type = type)
                        viewState.options = options
                        viewModel.updateState()
                        val currentOptions = viewModel.viewState().options
                        (viewModel.viewOptionsStore as ViewOptionsRepository).save(currentOptions)
                        val destination = ReloadDestination()
                        viewModel.emit(NavigateTo(destination))
                    }
                }
                Unit
            }
            // Variant 2 sets up a search: restore or build the draft, mark it active, then either
            // await loadResults (step 1) or refresh, await loadPage(false) (step 2) and refresh
            // again.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val currentLabel = label
                val viewModel = target as SearchViewModel3
                if (currentLabel != 0) {
                    // Step 1 resumed after loadResults: the stored-search path ends here and skips
                    // the final refreshResults below.
                    if (currentLabel == 1) {
                        ResultChecks.throwOnFailure(result)
                        return done
                    }
                    if (currentLabel != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Step 2 resumed after loadPage(false); control falls through to the final
                    // refreshResults(0, false).
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val savedState = subject as SavedStateStore
                    val savedDraft = savedState.get<Any>("savedDraft") as SearchDraft?
                    val draft: SearchDraft
                    if (savedDraft == null) {
                        val args = savedState.get<Any>("args")!! as SearchArgs2
                        // Any category other than AllCategories counts as specific; this one flag
                        // fills two constructor slots of SearchDraft.
                        val specificCategory = args.category !is AllCategories
                        // A new draft starts with an empty, mutable result list.
                        val results = ArrayList<SearchItem>()
                        val query = args.query
                        val category = args.category
                        val source = args.source
                        val includeSaved = args.includeSaved
                        val includeHidden = args.includeHidden
                        val includeNew = args.includeNew
                        val verifiedOnly = args.verifiedOnly
                        val featuredOnly = args.featuredOnly
                        val fromDeepLink = args.fromDeepLink
                        val area = args.area
                        val filters = args.filters
                        draft = SearchDraft(source, includeSaved, includeHidden, includeNew, verifiedOnly, specificCategory, specificCategory, featuredOnly, fromDeepLink, results, area, filters, query, category)
                    } else {
                        draft = savedDraft
                    }
                    viewModel.draft = draft
                    savedState.set("savedDraft", draft)
                    if (savedDraft == null) {
                        val created = viewModel.draft
                        // Only a new draft whose source is NewSearchSource bumps the stored
                        // counter under the search key, so a count of 4 becomes 5; a restored
                        // draft never counts again.
                        if (created.source is NewSearchSource) {
                            val preferences = viewModel.preferences
                            val editor = preferences.sharedPreferences().edit()
                            editor.putInt("search", preferences.readCount("search") + 1)
                            editor.apply()
                        }
                    }
                    val current = viewModel.draft
                    // Marks the current draft active on every entry, restored or new.
                    current.active = true
                    val source = current.source
                    // Stored sources go to loadResults with restored true when the draft came from
                    // saved state, and fromAlert true only for an AlertSearchSource.
                    if (source is StoredSearchSource) {
                        val restored = savedDraft != null
                        val fromAlert = source is AlertSearchSource
                        label = 1
                        if (suspend { viewModel.loadResults(restored, fromAlert) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                        return done
                    }
                    // Other sources refresh first with (null, true), then load a page; after
                    // loadPage the refresh with (0, false) runs below, either directly or on
                    // resume at step 2.
                    viewModel.refreshResults(null, true)
                    label = 2
                    if (suspend { viewModel.loadPage(false) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                viewModel.refreshResults(0, false)
                done
            }
            // Variant 3 shows the advert at the stored position first, then saves it and rolls the
            // list back if saving fails. It has no suspension points, so label is read only as the
            // position.
            3 -> {
                ResultChecks.throwOnFailure(result)
                val viewModel = subject as SearchViewModel3
                System.currentTimeMillis()
                val items = viewModel.items
                // Two copies of the current list: one stays untouched for rollback, the other
                // receives the new item.
                val previousItems = ArrayList(items)
                val updatedItems = ArrayList(items)
                val advert = target as AdvertModel
                // setNote("") runs before both toItem and saveAdvert, so the shown item and the
                // saved advert are built from the advert with that note.
                advert.setNote("")
                val item = viewModel.toItem(advert)
                val position = label
                // Inserts at position only when it indexes an existing element, otherwise appends.
                // With 3 items, position 1 puts the item at index 1 and shifts the old one to 2,
                // while position 3, position -1 or an empty list all append.
                if (!updatedItems.isEmpty() && position >= 0 && position < updatedItems.size) {
                    updatedItems.add(position, item)
                } else {
                    updatedItems.add(item)
                }
                viewModel.setItems(updatedItems)
                // saveAdvert is called directly, without suspending.
                try {
                    val repository = viewModel.advertRepository
                    val response = repository.saveAdvert(advert)
                    // An unsuccessful response throws NotLoggedInException when it is not
                    // authorized and a plain Exception otherwise; both land in the catch below.
                    if (!response.isSuccessful()) {
                        throw if (!response.isAuthorized()) NotLoggedInException() else Exception()
                    }
                    done
                } catch (e: Exception) {
                    // Any exception, from saveAdvert or from the response check, restores the list
                    // as it was before the insert and is rethrown to the caller.
                    viewModel.setItems(previousItems)
                    throw e
                }
            }
            // Variant 4 reacts to a purchase response: additions show a success message and await
            // reload(), failures show an error, PurchaseUpdated only reloads, and any other
            // response does nothing.
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1 && currentLabel != 2 && currentLabel != 3) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val purchaseResult = subject as UpgradesResponse
                    val viewModel = target as UpgradeHandler
                    if (purchaseResult is UpgradeAdded) {
                        // Step 1: the success message is shown before reload() starts, so it
                        // appears whether or not reload suspends.
                        label = 1
                        viewModel.showSuccess((viewModel.strings as StringProvider).getString(com.ralletix.spareroomuk.R.string.upgrade_added))
                        val outcome = suspend { viewModel.reload() }.startCoroutineUninterceptedOrReturn(this)
                        if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                            return suspended
                        }
                    } else if (purchaseResult is UpgradeFailed) {
                        viewModel.showError((viewModel.strings as StringProvider).getString(com.ralletix.spareroomuk.R.string.failed_to_add_upgrade))
                    } else if (purchaseResult is ExtraListingAdded) {
                        label = 2
                        // selectedExtra must be set here, since !! throws otherwise. It is read
                        // before the reset below, so the message reflects the extra just bought: a
                        // count of 1 picks the singular string, any other count the plural one.
                        val draft = viewModel.draft as UpgradeDraft
                        val selected = draft.selectedExtra!!
                        val strings: StringProvider = viewModel.strings as StringProvider
                        val message: String = if (selected.count == 1) {
                            strings.getString(com.ralletix.spareroomuk.R.string.extra_listing_added)
                        } else {
                            strings.getString(com.ralletix.spareroomuk.R.string.extra_listings_added)
                        }
                        viewModel.showSuccess(message)
                        val currentDraft = viewModel.draft as UpgradeDraft
                        // Resets the selection to the extra with the smallest count, or to null
                        // when extras is empty, then awaits reload() as step 2.
                        currentDraft.selectedExtra = currentDraft.extras.minByOrNull { it.count }
                        val outcome = suspend { viewModel.reload() }.startCoroutineUninterceptedOrReturn(this)
                        if ((if (outcome !== COROUTINE_SUSPENDED) Unit else outcome) === suspended) {
                            return suspended
                        }
                    } else if (purchaseResult is ExtraListingFailed) {
                        // The failure message uses the same singular or plural rule and also needs
                        // a selected extra, but it neither resets the selection nor reloads.
                        val draft = viewModel.draft as UpgradeDraft
                        val selected = draft.selectedExtra!!
                        val strings: StringProvider = viewModel.strings as StringProvider
                        val message: String = if (selected.count == 1) {
                            strings.getString(com.ralletix.spareroomuk.R.string.failed_to_add_extra_listing)
                        } else {
                            strings.getString(com.ralletix.spareroomuk.R.string.failed_to_add_extra_listings)
                        }
                        viewModel.showError(message)
                    } else if (purchaseResult is PurchaseUpdated) {
                        // Step 3: a plain update only reloads.
                        label = 3
                        if (suspend { viewModel.reload() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                }
                Unit
            }
            // Variant 5 handles one upgrade-screen action; BuyClicked, RetryClicked,
            // RefreshClicked and BuyExtraClicked are awaited as steps 1 to 4, and the other
            // actions complete without suspending.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1 && currentLabel != 2 && currentLabel != 3 && currentLabel != 4) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val viewModel = target as UpgradeHandler
                    // Register and login both open the auth flow and differ only in the mode; the
                    // second argument is null in both.
                    if (subject is RegisterClicked) {
                        val request = AuthRequest(registerMode, null)
                        viewModel.emit(OpenAuth(request))
                    } else if (subject is LoginClicked) {
                        val request = AuthRequest(loginMode, null)
                        viewModel.emit(OpenAuth(request))
                    } else if (subject is BuyClicked) {
                        // Buys the product named by the action, unlike BuyExtraClicked, which buys
                        // the currently selected extra.
                        val productId = subject.productId
                        label = 1
                        if (suspend { viewModel.purchase(productId) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } else if (subject is RetryClicked) {
                        label = 2
                        if (suspend { viewModel.retry() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } else if (subject is RefreshClicked) {
                        label = 3
                        viewModel.dispatchers as AppDispatchers
                        val mainDispatcher = Dispatchers.Main
                        // RefreshUpgradesBlock runs on Dispatchers.Main through withContext, and
                        // this step waits for it as step 3.
                        if (suspend { kotlinx.coroutines.withContext(Dispatchers.Main, RefreshUpgradesBlock(viewModel, null)) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } else if (subject is CheckoutClicked) {
                        // Builds a checkout request from the draft's pricing, advert kind, extras
                        // and selected extra; the selected extra must be set.
                        val draft = viewModel.draft as UpgradeDraft
                        val extras = draft.extras
                        val selected = draft.selectedExtra!!
                        val pricing = draft.pricing
                        val advertKind = draft.advertKind
                        val request = CheckoutRequest(pricing, advertKind, extras, selected)
                        viewModel.emit(OpenCheckout(request))
                    } else if (subject is BuyExtraClicked) {
                        val draft = viewModel.draft as UpgradeDraft
                        // Requires a selected extra and buys its productId as step 4.
                        val selected = draft.selectedExtra!!
                        label = 4
                        if (suspend { viewModel.purchase(selected.productId) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } else if (subject is CloseClicked) {
                        (viewModel.navigator as Navigator).close()
                    } else if (subject is FaqClicked) {
                        // Each FAQ type maps to a fixed analytics name, with ContactSupportFaq
                        // checked last; any other type throws NoWhenBranchMatchedException before
                        // anything is tracked or opened.
                        val faq = subject.faq
                        val name: String = if (faq is PaymentMethodFaq) {
                            "Payment - method"
                        } else if (faq is PaymentCurrencyFaq) {
                            "Payment - currency"
                        } else if (faq is VatReceiptFaq) {
                            "Payment - VAT receipt"
                        } else if (faq is SuccessGuaranteeFaq) {
                            "Upgrade - success guarantee"
                        } else if (faq is SubscriptionsFaq) {
                            "Upgrade - are these subscriptions?"
                        } else if (faq is PauseFaq) {
                            "Upgrade - pause"
                        } else if (faq is ReactivateFaq) {
                            "Upgrade - reactivate"
                        } else if (faq is UpgradeErrorFaq) {
                            "Upgrade - error"
                        } else if (faq is ListingQuotasFaq) {
                            "Ad - listing quotas"
                        } else if (faq is PostMultipleFaq) {
                            "Ad - how to post multiple"
                        } else if (faq is CannotPostAnotherFaq) {
                            "Ad - why cannot post another"
                        } else {
                            if (faq !is ContactSupportFaq) {
                                throw NoWhenBranchMatchedException()
                            }
                            "Contact support"
                        }
                        // Tracks the mapped name, then opens the FAQ destination for the same faq
                        // object.
                        viewModel.track(FaqTrackingEvent(name, 9))
                        val destination = FaqDestination(faq)
                        viewModel.emit(OpenFaq(destination))
                    }
                }
                Unit
            }
            // Variant 6 sets up the advert list: restore or build the draft, then await either
            // refresh() as step 2 or load() as step 1.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1 && currentLabel != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val savedState = subject as SavedStateStore
                    val savedDraft = savedState.get<Any>("savedDraft") as AdvertListDraft?
                    val viewModel = target as AdvertListViewModel
                    val draft: AdvertListDraft
                    if (savedDraft == null) {
                        // A new draft starts in InitialListState, not loading, not refreshing and
                        // with no pending choice.
                        val state = InitialListState
                        draft = AdvertListDraft()
                        draft.state = state
                        draft.loading = false
                        draft.refreshing = false
                        draft.pendingChoice = null
                    } else {
                        draft = savedDraft
                    }
                    viewModel.draft = draft
                    val currentDraft = viewModel.draft
                    // Saves the draft the view model now holds, which is the one just assigned,
                    // under the key read above.
                    savedState.set("savedDraft", currentDraft)
                    if (savedDraft == null) {
                        viewModel.track(AdvertListEvent.SCREEN_OPENED)
                    }
                    // A restored draft refreshes unless it is in LoadedState with no adverts; that
                    // case falls through to a full load(), as does every new draft. For example, a
                    // restored LoadedState with 2 adverts refreshes, while a restored LoadedState
                    // with 0 adverts loads.
                    if (savedDraft != null) {
                        val restoredDraft = viewModel.draft
                        if (restoredDraft.state !is LoadedState || !viewModel.adverts.isEmpty()) {
                            label = 2
                            if (suspend { viewModel.refresh() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                return suspended
                            }
                            // Ends the refresh path without running load().
                            return Unit
                        }
                    }
                    label = 1
                    if (suspend { viewModel.load() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Variant 7 handles one advert-list action; RetryAction and RemoveAction are awaited
            // as steps 1 and 2, and the others emit events or update the draft without suspending.
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1 && currentLabel != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val viewModel = target as AdvertListViewModel
                    if (subject is RegisterAction) {
                        viewModel.track(AdvertListEvent.REGISTER)
                        val request = AuthRequest(registerMode, null)
                        viewModel.emit(ShowAuth(request))
                    } else if (subject is LoginAction) {
                        viewModel.track(AdvertListEvent.LOGIN)
                        val request = AuthRequest(loginMode, null)
                        viewModel.emit(ShowAuth(request))
                    } else if (subject is RetryAction) {
                        // Retry tracks the event and reruns the full load() as step 1.
                        label = 1
                        viewModel.track(AdvertListEvent.RETRY)
                        val outcome = suspend { viewModel.load() }.startCoroutineUninterceptedOrReturn(this)
                        if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                            return suspended
                        }
                    } else if (subject is PreviewAction) {
                        val advertId = subject.advertId
                        viewModel.track(AdvertListEvent.OPEN_PREVIEW)
                        // Preview, share, details and contact each look the advert up by id; when
                        // it is not found the event is still tracked but nothing is emitted.
                        val entry = viewModel.findAdvert(advertId)
                        var advert: AdvertModel? = null
                        if (entry != null) {
                            advert = entry.advert
                        }
                        if (advert != null) {
                            // Preview and details both emit OpenAdvert2 and differ only in the
                            // boolean flag, false here and true for details.
                            viewModel.emit(OpenAdvert2(advert, false))
                        }
                    } else if (subject is ShareAction) {
                        val advertId = subject.advertId
                        viewModel.track(AdvertListEvent.SHARE)
                        val entry = viewModel.findAdvert(advertId)
                        var advert: AdvertModel? = null
                        if (entry != null) {
                            advert = entry.advert
                        }
                        if (advert != null) {
                            val content = advert.shareContent()
                            viewModel.emit(ShareAdvert(content))
                        }
                    } else if (subject is RemoveAction) {
                        val advertId = subject.advertId
                        label = 2
                        // Removal is awaited as step 2 without tracking an event.
                        if (suspend { viewModel.remove(advertId) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } else if (subject is DetailsAction) {
                        val advertId = subject.advertId
                        viewModel.track(AdvertListEvent.OPEN_DETAILS)
                        val entry = viewModel.findAdvert(advertId)
                        var advert: AdvertModel? = null
                        if (entry != null) {
                            advert = entry.advert
                        }
                        if (advert != null) {
                            viewModel.emit(OpenAdvert2(advert, true))
                        }
                    } else if (subject is ContactAction) {
                        val advertId = subject.advertId
                        viewModel.track(AdvertListEvent.CONTACT)
                        val entry = viewModel.findAdvert(advertId)
                        val advert: AdvertModel? = if (entry != null) {
                            entry.advert
                        } else {
                            null
                        }
                        // Contact is gated in order: a logged-out user gets the login flow, a
                        // policy refusal opens the upgrade screen for the advert's kind, and only
                        // then is contact started, and only if the advert has a contact id.
                        if (advert != null) {
                            if (!viewModel.session.isLoggedIn()) {
                                viewModel.track(AdvertListEvent.LOGIN)
                                val request = AuthRequest(loginMode, null)
                                viewModel.emit(ShowAuth(request))
                            } else if (!viewModel.contactPolicy.canContact(advert)) {
                                viewModel.track(AdvertListEvent.UPGRADE_REQUIRED)
                                // OfferedAdvert maps to OfferedKind and every other advert to
                                // WantedKind.
                                val kind: AdvertKind = if (advert is OfferedAdvert) OfferedKind else WantedKind
                                val request = UpgradeRequest(kind)
                                viewModel.emit(ShowUpgrade(request))
                            } else {
                                val contactId = advert.contactId()
                                if (contactId != null) {
                                    // After emitting StartContact it records analytics, queues a
                                    // ContactRecordTask on ContactHistory and launches
                                    // ContactAdvertiserBlock on Dispatchers.IO in the view model's
                                    // scope; that job is not awaited, so this action never
                                    // suspends.
                                    viewModel.emit(StartContact(contactId))
                                    val offered = advert is OfferedAdvert
                                    viewModel.analytics.onContactAdvertiser(offered)
                                    val history = viewModel.contactHistory
                                    ContactHistory.runAsync(ContactRecordTask(history, advert, 1))
                                    val dispatcher = Dispatchers.IO
                                    val block = ContactAdvertiserBlock(viewModel, advert, null)
                                    viewModel.scope.launch(dispatcher, block = block)
                                }
                            }
                        }
                    } else if (subject is ConfirmAction) {
                        viewModel.track(AdvertListEvent.CONFIRM)
                        val draft = viewModel.draft
                        // Stores the confirm choice on the draft before opening the confirmation
                        // screen.
                        draft.pendingChoice = PendingChoice.CONFIRM
                        val destination = ConfirmationDestination()
                        viewModel.emit(OpenConfirmation(destination))
                    } else if (subject is CancelAction) {
                        viewModel.track(AdvertListEvent.CANCEL)
                        val draft = viewModel.draft
                        // Stores the cancel choice on the draft, then closes the screen.
                        draft.pendingChoice = PendingChoice.CANCEL
                        viewModel.emit(CloseScreen)
                    }
                }
                Unit
            }
            else -> {
                // The last body treats subject as a function that takes a continuation and returns
                // a value or COROUTINE_SUSPENDED, and calls it with this as step 1.
                val suspended = COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // postFlags(false, true) below runs after subject completes, either directly
                    // or on resume at step 1; if subject throws, or the resumed outcome fails the
                    // check, it is skipped.
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Set before the call so a resume goes straight to postFlags instead of
                    // calling subject again.
                    label = 1
                    @Suppress("UNCHECKED_CAST")
                    if ((subject as Function1<Any?, Any?>).invoke(this) === suspended) {
                        return suspended
                    }
                }
                (target as BaseViewModel).postFlags(false, true)
                Unit
            }
        }
    }
}
