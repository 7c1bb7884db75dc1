/*
 * Bundles several unrelated suspend jobs behind one suspend () -> Any? object: each constructor
 * stores up to four arguments in untyped slots plus a task number, and invoke casts the slots back
 * and dispatches to the matching job. The jobs restore or create drafts in a SavedStateHandle and
 * pass follow-up work to loader tasks run on the main dispatcher, handle billing purchases, send
 * an auto-reply, open a custom tab with a browser fallback, fetch a campaign bid, refresh the
 * session while the app is resumed, update a label, or confirm a Stripe payment intent. Which slot
 * holds what is fixed only by the constructor and its branch in invoke, so the two must change
 * together.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsIntent as CustomTabRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import dagger.hilt.android.EntryPointAccessors
import com.android.billingclient.api.Purchase
import com.ralletix.ui.screen.customtabs.KeepAliveService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.SavedStateHandle as SavedStateStore
import com.stripe.android.Stripe as PaymentClient
import com.stripe.android.confirmPaymentIntent
import com.stripe.android.model.ConfirmPaymentIntentParams as ConfirmParams

/**
 * The four slots have no fixed meaning; taskId decides how invoke casts them, and implementing
 * suspend () -> Any? lets an instance be passed wherever a suspend block is expected.
 */
class DraftTaskCoroutine(
    private val context: Any?,
    private val repository: Any?,
    private val delegate: Any?,
    private val modifier: Any?,
    private val taskId: Int,
) : suspend () -> Any? {

    /**
     * Task 2: the helper goes in the repository slot and the purchase list in the delegate slot.
     */
    constructor(billingHelper: BillingHelper, purchases: List<Purchase>?) :
        this(null, billingHelper, purchases, null, 2)

    constructor(source: DraftFormSource, viewModel: DraftFormViewModel, preferences: AppPreferences) :
        this(null, viewModel, preferences, source, 6)

    /** The label editor's call: the view model, then the label's id, name and colour; the continuation slot is unused. */
    constructor(viewModel: DraftViewModel, labelId: String?, name: String?, colour: String?, continuation: kotlin.coroutines.Continuation<*>?, taskId: Int) :
        this(viewModel, labelId, name, colour, taskId)

    /**
     * Task 8 reads only the modifier slot, so the other three stay null.
     */
    constructor(keepAlive: SessionKeepAlive) :
        this(null, null, null, keepAlive, 8)

    constructor(viewModel: ConversationViewModel, autoReply: AutoReply) :
        this(null, null, viewModel, autoReply, 3)

    constructor(savedState: SavedStateStore, viewModel: MessageDraftViewModel, preferences: AppPreferences) :
        this(null, savedState, preferences, viewModel, 7)

    /**
     * Task 1 keeps the two keys in the context and delegate slots, and both may be null.
     */
    constructor(savedState: SavedStateStore, argsKey: String?, draftKey: String?, viewModel: EditorViewModel) :
        this(argsKey, savedState, draftKey, viewModel, 1)

    /**
     * Each branch casts exactly the slots its constructor filled; for example,
     * constructor(billingHelper, purchases) yields taskId 2, so repository is cast to
     * BillingHelper and delegate to List<Purchase>?. A slot of the wrong type throws
     * ClassCastException, and any taskId outside 0 to 9 falls through to the payment branch.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? =
        when (taskId) {
            0 -> runLoadDraftUploads(
                viewModel = context as DraftViewModel,
                savedState = repository as SavedStateStore,
                preferences = delegate as AppPreferences,
                billingHelper = modifier as BillingHelper,
            )

            1 -> runObserveDraftForm(
                savedState = repository as SavedStateStore,
                argsKey = context as String?,
                draftKey = delegate as String?,
                viewModel = modifier as EditorViewModel,
            )

            2 -> runRefreshPrices(
                billingHelper = repository as BillingHelper,
                dest = delegate as List<Purchase>?,
            )

            3 -> runQueueAutoReply(
                viewModel = delegate as ConversationViewModel,
                autoReply = modifier as AutoReply,
            )

            4 -> runOpenCustomTab(
                activity = context as Activity,
                uri = repository as Uri,
                fallback = delegate as CustomTabFallback,
                request = modifier as CustomTabRequest,
            )

            5 -> runLoadBidCampaignDetail(
                featuredAdsDetailsHandler = context as FeaturedAdsDetailsHandler,
                spaceId = repository as String,
                bidAmount = delegate as MoneyAmount,
                currencyCode = modifier as String,
            )

            6 -> runObserveDraftForm(
                viewModel = repository as DraftFormViewModel,
                preferences = delegate as AppPreferences,
                source = modifier as DraftFormSource,
            )

            7 -> runSyncDraftMessages(
                savedState = repository as SavedStateStore,
                preferences = delegate as AppPreferences,
                viewModel = modifier as MessageDraftViewModel,
            )

            8 -> {
                val keepAlive = modifier as SessionKeepAlive
                // The Hilt entry point and its providers are resolved once, before the loop, from
                // the application context held by the keep-alive object.
                val component = EntryPointAccessors.fromApplication(keepAlive.appContext, SessionEntryPoint::class.java) as SessionEntryPoint
                val session = component.userSessionProvider.get() as UserSession
                val network = component.networkMonitorProvider.get() as NetworkMonitor
                val refresher = component.sessionRefresher()
                // Refreshes the session every 15 minutes while the app is in the foreground.
                while (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // The first check runs at once, before any delay; the resumed state is tested
                    // again only after each wait, so the loop can end up to one interval after the
                    // app leaves the foreground.
                    if (session.isLoggedIn() && network.isConnected()) {
                        refresher.refresh()
                    }
                    delay(TimeUnit.MINUTES.toMillis(15L))
                }
                // Returns Unit so the when expression yields a value of type Any?.
                Unit
            }

            9 -> runCreateLabel(
                viewModel = context as DraftViewModel,
                labelText = repository as String,
                formula = delegate as String,
                problem = modifier as String,
            )

            else -> runAttemptSca(
                client = context as PaymentClient,
                params = repository as ConfirmParams,
                stripeAccountId = delegate as String?,
                requestOptions = modifier as String?,
            )
        }

    private suspend fun runLoadDraftUploads(
        viewModel: DraftViewModel,
        savedState: SavedStateStore,
        preferences: AppPreferences,
        billingHelper: BillingHelper,
    ) {
        // A draft in saved state wins; a new one is built only on first launch or after that key
        // was cleared.
        var draft = savedState.get("savedDraft") as SavedDraft?
        if (draft == null) {
            val entry = (savedState.get("args") as DraftArgs?)?.entry
            // A start prompt is picked only when the arguments carry no entry point; offer mode
            // with a logged-in, unverified user is checked before search mode, and neither case
            // leaves the prompt null.
            val prompt = if (entry == null) {
                val modes = viewModel.modeSettings as ModeSettings2
                val user = (viewModel.userSession as UserSession).user
                if (modes.isOfferMode() && user != null && !user.isVerified()) {
                    OfferStartPrompt
                } else if (modes.isSearchMode()) {
                    SearchStartPrompt
                } else {
                    null
                }
            } else {
                null
            }
            draft = SavedDraft()
            draft.entry = entry
            draft.prompt = prompt
        }
        viewModel.draft = draft
        // Writing the draft back to saved state lets it survive process recreation.
        savedState.set("savedDraft", draft)
        withContext(Dispatchers.Main, DraftLoadTask(preferences, billingHelper, viewModel, null))

        // The draft is read again after the loader, since DraftLoadTask runs first and works on
        // the same view model.
        val loaded = viewModel.draft as SavedDraft
        val entry = loaded.entry
        val prompt = loaded.prompt
        // A pending entry point wins over a start prompt; each is shown only once.
        if (entry != null) {
            // The field is cleared before the event is sent, on the same draft object that was
            // stored in saved state.
            loaded.entry = null
            when (entry) {
                is NewDraftEntry -> viewModel.sendEvent(OpenNewDraft)
                is EditDraftEntry -> viewModel.sendEvent(OpenEditDraft)
                is CopyDraftEntry -> viewModel.sendEvent(OpenCopyDraft)
            }
        } else if (prompt != null) {
            loaded.prompt = null
            viewModel.sendEvent(ShowStartPrompt(prompt))
        }
        viewModel.buildAccountMenu(null)
    }

    private suspend fun runObserveDraftForm(
        savedState: SavedStateStore,
        argsKey: String?,
        draftKey: String?,
        viewModel: EditorViewModel,
    ) {
        // With a null key the default "args" is used; missing arguments fail the !! with a
        // NullPointerException.
        val args = savedState.get<Any>(argsKey ?: "args")!! as EditorArgs
        val saved = savedState.get(draftKey ?: "savedDraft") as EditorDraft?
        val draft = saved ?: EditorDraft(args.listing, args.section, args.position, args.title, args.editable)
        viewModel.draft = draft
        savedState.set(draftKey ?: "savedDraft", draft)
        // A newly created draft loads its initial data, while a restored one only redraws the UI
        // from what it already holds.
        if (saved == null) {
            viewModel.loadInitialData()
        } else {
            viewModel.updateUi()
        }
    }

    private suspend fun runRefreshPrices(billingHelper: BillingHelper, dest: List<Purchase>?) {
        // The list is copied, so a null list handles nothing; with three purchases of which one is
        // PENDING, handlePurchase runs twice.
        dest?.toList().orEmpty()
            .filterNot { it.purchaseState == Purchase.PurchaseState.PENDING }
            .forEach { purchase -> billingHelper.handlePurchase(purchase) }
    }

    private suspend fun runQueueAutoReply(viewModel: ConversationViewModel, autoReply: AutoReply) {
        // If awaitReady fails, sendAutoReply is skipped, and a failure from either step is passed
        // to showError instead of propagating.
        runCatching {
            viewModel.awaitReady()
            viewModel.sendAutoReply(reply = autoReply)
        }.exceptionOrNull()?.let { viewModel.showError(it) }
    }

    private suspend fun runOpenCustomTab(
        activity: Activity,
        uri: Uri,
        fallback: CustomTabFallback,
        request: CustomTabRequest,
    ) {
        val browserPackage = BrowserUtils.findCustomTabsPackage(activity)
        // TextUtils.isEmpty is true for both null and "", so having no package that supports
        // custom tabs goes straight to the browser fallback on the main dispatcher.
        if (TextUtils.isEmpty(browserPackage)) {
            Analytics2.setEnabled(false)
            withContext(Dispatchers.Main, OpenInBrowserTask(fallback, activity, uri, null))
            return
        }
        try {
            val intent = request.intent as Intent
            // Pinning the intent to the found package keeps the tab from opening in some other
            // handler.
            intent.setPackage(browserPackage)
            // Keeps this app's process alive while the custom tab is in front.
            intent.putExtra(
                "android.support.customtabs.extra.KEEP_ALIVE",
                Intent().setClassName(activity.packageName, KeepAliveService::class.java.canonicalName!!),
            )
            intent.data = uri
            activity.startActivity(intent, request.startAnimationBundle as Bundle?)
            Analytics2.setEnabled(true)
        } catch (e: Exception) {
            Analytics2.setEnabled(false)
            withContext(Dispatchers.Main, OpenInBrowserTask(fallback, activity, uri, null))
        }
    }

    private suspend fun runLoadBidCampaignDetail(
        featuredAdsDetailsHandler: FeaturedAdsDetailsHandler,
        spaceId: String,
        bidAmount: MoneyAmount,
        currencyCode: String,
    ): Any? = featuredAdsDetailsHandler.fetchCampaignBid(spaceId, bidAmount, currencyCode)

    private suspend fun runObserveDraftForm(
        viewModel: DraftFormViewModel,
        preferences: AppPreferences,
        source: DraftFormSource,
    ) {
        val savedState = viewModel.savedState
        // Unlike the editor variant, the saved state comes from the view model, and missing
        // arguments only leave the target null.
        val saved = savedState.get("savedDraft") as FormDraft?
        val draft = saved ?: FormDraft((savedState.get("args") as FormArgs?)?.target, FieldValue(BlankFormInput))
        viewModel.draft = draft
        savedState.set("savedDraft", draft)
        withContext(Dispatchers.Main, DraftFormLoader(source, null, viewModel, preferences))
        // START is applied only to a newly created draft, and only after DraftFormLoader has run.
        if (saved == null) {
            viewModel.applyStep(DraftFormStep.START)
        }
        val current = viewModel.draft
        val target = current.target
        if (target != null) {
            // The target is cleared before ShowTarget is sent, so a restored draft does not show
            // it again.
            current.target = null
            viewModel.sendEvent(ShowTarget(target))
        }
        viewModel.updateState(null)
        viewModel.startObserving()
        // Observation starts only after the state is updated, and the watcher gets a one-element
        // filter set.
        viewModel.watch(SetUtils.single(DefaultFilter), DraftFormWatcher(viewModel, null, 1))
    }

    private suspend fun runSyncDraftMessages(
        savedState: SavedStateStore,
        preferences: AppPreferences,
        viewModel: MessageDraftViewModel,
    ) {
        val saved = savedState.get("savedDraft") as MessageDraft?
        val draft = saved ?: run {
            // Arguments are required only when no saved draft exists; then a missing "args" entry
            // throws a NullPointerException.
            val args = savedState.get<Any>("args")!! as MessageArgs
            MessageDraft(args.isReply, FieldValue(BlankMessageInput), args.listing)
        }
        viewModel.draft = draft
        savedState.set("savedDraft", draft)
        withContext(Dispatchers.Main, MessageDraftLoader(preferences, viewModel, null))
        // Photos are offered only for a new draft and only when the listing has some.
        if (saved == null) {
            val listing = viewModel.draft.listing
            val photos = listing.photos
            if (photos != null) {
                viewModel.sendEvent(ShowPhotos(PhotoSelection(photos, listing)))
            }
        }
        viewModel.refreshState()
        val user = viewModel.userSession.user
        val listing = viewModel.draft.listing
        val permissions = viewModel.permissions
        // Users who neither own the listing nor pass the permission check return here without
        // starting a sync.
        if (!DraftPermissions.isOwner(user, listing) && !permissions.hasAccess(user, viewModel.draft.listing)) {
            return
        }
        // The sync is launched on the IO dispatcher in the view model's scope and is not awaited,
        // so this job returns at once.
        viewModel.scope.launch(Dispatchers.IO, block = MessageDraftSync(viewModel, null))
    }

    private suspend fun runCreateLabel(viewModel: DraftViewModel, labelText: String, formula: String, problem: String): Any? =
        viewModel.updateLabel(labelText, formula, problem)

    private suspend fun runAttemptSca(
        client: PaymentClient,
        params: ConfirmParams,
        stripeAccountId: String?,
        requestOptions: String?,
    ): Any? {
        val paymentRepository = client
        // Returns the result of the Stripe client's suspend confirmPaymentIntent call for these
        // params.
        return paymentRepository.confirmPaymentIntent(params, requestOptions)
    }
}
