/*
 * Drives the boosts screen from a draft that holds its state, products, selection and flags.
 * refresh loads in-app products and picks Offline, LoggedOut or Content, and updateUi turns the
 * draft into a ScreenUi through the Coordinator builder. Each draw is posted as a result and
 * flattened into rows in screenState, which the Compose screen collects. Actions start through
 * runAction with one shared error handler, and button taps come back through onClick as posted
 * events. The draft must be assigned before any loading or drawing runs.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import com.ralletix.spareroomuk.R
import kotlinx.coroutines.CoroutineScope as ViewModelScope

/**
 * Being private, the primary constructor is reached from outside only through the secondary one.
 * That constructor seeds the base class with an ErrorHandlerFactory holding the builder's loading
 * UI, so the screen starts as loading before any action has run.
 */
class BoostsViewModel private constructor(
    scope: ViewModelScope,
    savedStateHandle: SavedStateHandle,
    inAppProductsHandlerDeps: InAppProductsHandlerDeps,
    private val connectivityChecker: ConnectivityChecker,
    private val sessionManager: SessionManager2,
    private val builder: Coordinator,
    private val billingHelper: BillingHelper,
    mediatorLiveData: ErrorHandlerFactory
) : BaseViewModel2(mediatorLiveData, scope = scope) {

    constructor(
        scope: ViewModelScope,
        savedStateHandle: SavedStateHandle,
        inAppProductsHandlerDeps: InAppProductsHandlerDeps,
        connectivityChecker: ConnectivityChecker,
        sessionManager: SessionManager2,
        builder: Coordinator,
        billingHelper: BillingHelper
    ) : this(
        scope,
        savedStateHandle,
        inAppProductsHandlerDeps,
        connectivityChecker,
        sessionManager,
        builder,
        billingHelper,
        ErrorHandlerFactory(UiState3(builder.loadingUi()))
    )

    /**
     * Every method below reads and writes this draft, so it must be assigned before the first of
     * them runs; reading a lateinit property early throws UninitializedPropertyAccessException.
     */
    lateinit var draft: EditorDraft2

    override val logTag = "BoostsHandler"

    /**
     * Both holders are handed to InAppProductsHandler at construction and are not read anywhere
     * else in this class.
     */
    private val productsLiveData = ErrorHandlerFactory(0)

    private val purchasesLiveData = ErrorHandlerFactory(1)

    private val inAppProductsHandler =
        InAppProductsHandler(scope, inAppProductsHandlerDeps, productsLiveData, purchasesLiveData)

    /** What the Compose boosts screen collects: its refresh state and rows (set before the first load below updates it). */
    val screenState = MutableStateFlow(BoostsScreenState(RefreshState(refreshing = false, enabled = true), emptyList<BoostsItem>()))

    val dialogInfo = DialogInfo()

    val listState = BoostsListState()

    /**
     * This block comes after every stored property, so the action it launches sees initialized
     * fields; it goes through runAction and shares that error handling.
     */
    init {
        runAction(SuspendAction2(savedStateHandle, this, mediatorLiveData, null, 1))
    }

    suspend fun refresh() {
        // A failed product load still leaves the screen state updated below
        runCatching {
            // If loadProducts throws, runCatching drops the error and the draft keeps its earlier
            // products and lowestPrice, so the steps below still run.
            val result = inAppProductsHandler.loadProducts(this.draft.details)
            val draft = this.draft
            draft.products = result.products
            // The cheapest price becomes lowestPrice: prices of 4.99 and 2.99 give Money(2.99, its
            // currencyCode). An empty price list gives null, which updateUi shows as upgrade text
            // without a from-price.
            draft.lowestPrice = result.prices.minByOrNull { it.priceAmount }
                ?.let { Money(it.priceAmount, it.currencyCode) }
        }
        val draft = this.draft
        // A default is picked only when nothing is selected, so an existing selection survives
        // refreshes. With products of quantity 1, 5 and 10 the quantity-1 product is chosen; null
        // or empty products leave it null.
        if (draft.selectedProduct == null) {
            draft.selectedProduct = draft.products?.minByOrNull { it.quantity }
        }
        val user = sessionManager.user
        val current = this.draft
        // Connectivity is checked before the session, so an offline device shows Offline even with
        // nobody logged in. Nothing is drawn here, so pullRefresh follows this with updateUi.
        current.state = when {
            !connectivityChecker.isConnected() -> Offline
            user == null -> LoggedOut
            else -> Content
        }
    }

    /**
     * Loading is drawn at once, then drawn again after runWithMinimumDelay returns, picking up
     * whatever state the work it was given left in the draft.
     */
    suspend fun showLoadingDelayed() {
        draft.state = Loading
        updateUi()
        runWithMinimumDelay(500L, HandlerLambda(this, null, 1))
        updateUi()
    }

    /**
     * Unlike refresh, a failure from loadProducts is not caught here and propagates to the caller.
     */
    suspend fun updateBuyNowEnabled() {
        val draft = this.draft
        draft.products = inAppProductsHandler.loadProducts(draft.details).products
        val current = this.draft
        // Buy now is enabled only when some loaded product is marked selected; with null products
        // the any call yields null, and == true turns that into false.
        current.buyNowEnabled = current.products?.any { it.selected } == true
        updateUi()
    }

    val store: BoostsViewModel get() = this

    fun loadBoosts() = runAction { showLoadingDelayed() }

    /**
     * Refreshing is flagged both in the draft, which updateUi reads, and in screenState's content
     * for the Compose pull-to-refresh. Both flags are cleared before the final updateUi, so the
     * drawn config carries refreshing false.
     */
    fun pullRefresh() = runAction {
        draft.refreshing = true
        screenState.value = screenState.value.copy(content = RefreshState(refreshing = true, enabled = true))
        refresh()
        draft.refreshing = false
        screenState.value = screenState.value.copy(content = RefreshState(refreshing = false, enabled = true))
        updateUi()
    }

    /** A newly built screen state goes to the screen's result, and its rows to the list the screen collects. */
    private fun update(state: UiState3) {
        // The state is posted first, then the Compose rows are rebuilt from builder.ui, which
        // updateUi sets to this same ScreenUi just before calling here.
        postResult(state)
        val ui = builder.ui
        screenState.value = screenState.value.copy(items = ui.items.flatMap(::boostsRows))
    }

    /** The rows the screen draws for a built item: its texts and buttons; spaces and dividers draw none. */
    private fun boostsRows(item: Any?): List<BoostsItem> = when (item) {
        is TextItem3 -> listOfNotNull((item.text as? Label)?.text?.let(::BoostInfoItem))
        is IconRowItem -> listOf(BoostInfoItem(item.text))
        is HeaderItem8 -> listOf(BoostsMessageItem((item.header.title as? Label)?.text ?: item.header.title))
        is MessageItem4 -> listOf(BoostsMessageItem((item.message.text as? Label)?.text ?: item.message.text))
        is LinkItem -> listOf(BoostsSummaryItem(Buttons.secondary((item.link.text as? Label)?.text.orEmpty(), item.link.onClick)))
        is SelectorItem -> listOf(BoostProductItem("${item.selector.title}: ${item.selector.value}"))
        // A held boost: how many, and the date they can be used until.
        is BoostsGroupItem -> listOf(BoostCardItem(listOfNotNull(item.amount.text, item.expiryDate.text).joinToString("\n")))
        is ButtonItem8 -> listOf(BoostsSummaryItem(item.button))
        is EmptyStateItem -> listOf(BoostsMessageItem(item.state.title), BoostsMessageItem(item.state.message)) +
            listOfNotNull(item.state.primaryButton, item.state.secondaryButton).map { BoostsSummaryItem(it) }
        else -> emptyList()
    }

    /** A tapped button's event goes to the screen's consumer (UiEventConsumer kind 7) as what it asks for; it handles no other. */
    fun onClick(value: Any?) {
        // The tapped model's onClick must be an ActivityResult whose data is one of these events.
        // A null value, another model or another event reaches else and returns without posting.
        // The register and log-in buttons send TimeEvent and DateEvent, so both open onboarding,
        // in different modes.
        postInfo(when (((value as? ButtonModel)?.onClick as? ActivityResult)?.data) {
            TimeEvent -> BoostsShowOnboarding(ModePair(TimeOption, null))
            DateEvent -> BoostsShowOnboarding(ModePair(DateOption, null))
            UpgradeEvent -> BoostsOpenUpgrade(UpgradeArgs(UpgradeOrigin))
            SubmitEvent -> BoostsOpenMyAdverts(OpenArgs())
            else -> return
        })
    }

    fun close() = postInfo(CloseClicked)

    /**
     * Every block started here, including the init action, loadBoosts and pullRefresh, is launched
     * with the same wrapper and the same FailureHandler.
     */
    fun runAction(function: suspend () -> Unit) {
        launchAction(block = ActionWrapper(function, null, 13), onError = FailureHandler(21))
    }

    /**
     * Builds the full ScreenUi for the draft's state, stores it on the builder and publishes it;
     * this is the only place in the class that writes builder.ui.
     */
    fun updateUi() {
        val draft = this.draft
        val builder = builder
        val user = builder.sessionManager.user
        // Content is downgraded to LoggedOut when the session, read here through the builder's
        // sessionManager, has no user. User is read only once above, so it is non-null in the
        // Content branch below.
        if (draft.state is Content && user == null) {
            draft.state = LoggedOut
        }
        val ui = when (val state = draft.state) {
            is Loading -> builder.loadingUi()
            is Offline -> {
                val header = builder.topBar()
                val emptyState = EmptyStates.build(
                    R.drawable.ic_offline,
                    builder.string(R.string.no_connection),
                    builder.string(R.string.offline_message),
                    isFullScreen = true,
                    primaryButton = Buttons.primary(builder.string(R.string.retry), UiBuilder.click(ReportAction))
                )
                // Offline and LoggedOut both draw a top bar over one full-screen empty state with
                // the same ScreenConfig2 arguments; Retry here sends ReportAction.
                ScreenUi(header, listOf(EmptyStateItem(emptyState)), ScreenConfig2(14, false, false))
            }
            is LoggedOut -> {
                val header = builder.topBar()
                // Register sends TimeEvent and log in sends DateEvent, which onClick turns into
                // onboarding with TimeOption and DateOption.
                val emptyState = EmptyStates.build(
                    R.drawable.ic_list,
                    builder.string(R.string.make_app_your_own),
                    builder.string(R.string.create_account_description),
                    isFullScreen = true,
                    primaryButton = Buttons.primary(builder.string(R.string.register), UiBuilder.click(TimeEvent)),
                    secondaryButton = Buttons.secondary(
                        builder.string(R.string.log_in),
                        onClick = UiBuilder.click(DateEvent)
                    )
                )
                ScreenUi(header, listOf(EmptyStateItem(emptyState)), ScreenConfig2(14, false, false))
            }
            is Refreshing -> {
                // Nothing is rebuilt here: the header and items come from the last screen stored
                // in builder.ui, and only the config is swapped for one carrying the current
                // refreshing flag.
                val previous = builder.ui
                val refreshing = draft.refreshing
                val config = ScreenConfig2.withRefreshing(previous.config, refreshing)
                ScreenUi(previous.header, previous.items, config)
            }
            is Content -> {
                // This is non-null because of the LoggedOut downgrade at the top of this method.
                val account = user!!
                val header = builder.topBar()
                val upgraded = account.isUpgraded()
                val boosts = account.boosts()
                val hasBoosts = !boosts.isNullOrEmpty()
                val hasProducts = !draft.products.isNullOrEmpty()
                // Items run in a fixed order: the intro heading and description, then four icon
                // rows between dividers, then the user's boosts or a no-boosts message. One of
                // three endings follows, chosen by upgrade status and whether products loaded.
                val items = buildList {
                    add(Coordinator.space())
                    add(TextItem3(ItemKey.BOOSTS_TITLE, TextModel.heading(builder.string(R.string.boost_your_ads))))
                    val id = IdGenerator.newId()
                    add(SpacerItem(SpaceModel(Spacing.medium.toInt(), id)))
                    add(
                        TextItem3(
                            ItemKey.BOOSTS_DESCRIPTION,
                            TextModel.styledBody(
                                spanned = TextFormatting.parse(
                                    builder.string(R.string.boost_your_ads_desc),
                                    DefaultSpanStyle
                                )
                            )
                        )
                    )
                    add(Coordinator.space())
                    add(
                        Coordinator.iconRow(
                            ItemKey.APPEAR_HIGHER,
                            R.drawable.ic_launch_tinted,
                            builder.string(R.string.appear_higher)
                        )
                    )
                    add(Coordinator.divider())
                    add(
                        Coordinator.iconRow(
                            ItemKey.ADVERT_ALERTS,
                            R.drawable.ic_email_tinted,
                            builder.string(R.string.send_advert_alerts_again)
                        )
                    )
                    add(Coordinator.divider())
                    add(
                        Coordinator.iconRow(
                            ItemKey.BOOST_USAGE,
                            R.drawable.ic_studio_apartment_tinted,
                            builder.string(R.string.boost_usage)
                        )
                    )
                    add(Coordinator.divider())
                    add(
                        Coordinator.iconRow(
                            ItemKey.BOOST_VALIDITY,
                            R.drawable.ic_clock_tinted_colored,
                            builder.string(R.string.boost_validity)
                        )
                    )
                    // With boosts, the mapped boost items are followed by a link whose SubmitEvent
                    // onClick opens My adverts.
                    if (!boosts.isNullOrEmpty()) {
                        add(Coordinator.space())
                        add(HeaderItem8(HeaderModel(TextModel.sectionTitle(builder.string(R.string.your_boosts)))))
                        addAll(builder.boostItems(boosts, BoostMapper(builder, 0)))
                        add(
                            LinkItem(
                                LinkModel(
                                    TextModel.body(builder.string(R.string.got_to_my_ads_to_use_boosts)),
                                    IconModels.fromResource(R.drawable.ic_chevron_right),
                                    UiBuilder.click(SubmitEvent)
                                )
                            )
                        )
                    } else {
                        add(Coordinator.space())
                        add(MessageItem4(MessageModel(TextModel.body(builder.string(R.string.no_boosts)))))
                    }
                    // Accounts that are not upgraded get the upgrade prompt whatever the products;
                    // only upgraded accounts reach the purchase or failure endings.
                    if (!upgraded) {
                        add(Coordinator.divider())
                        add(builder.footerItem())
                        add(Coordinator.space())
                        add(DividerItem7(SeparatorModel(colorRes = R.color.alto_to_outer_space)))
                        add(Coordinator.smallSpace())
                        add(Coordinator.smallSpace())
                        val price = draft.lowestPrice
                        // With no lowest price, only the upgrade_to_use_boosts text shows. With a
                        // price such as Money(2.99, GBP), formatPrice(currency, amount, 2) fills
                        // you_can_upgrade_from, which is added on a second line.
                        val text = if (price == null) {
                            builder.string(R.string.upgrade_to_use_boosts)
                        } else {
                            val args = arrayOf<Any>(builder.priceFormatter.formatPrice(price.currency, price.amount, 2))
                            "${builder.string(R.string.upgrade_to_use_boosts)}\n${
                                builder.formattedString(R.string.you_can_upgrade_from, args)
                            }"
                        }
                        add(
                            EmptyStateItem(
                                EmptyStates.build(
                                    R.drawable.ic_upgrade,
                                    builder.string(R.string.upgrade_account),
                                    text,
                                    primaryButton = Buttons.primary(
                                        builder.string(R.string.upgrade),
                                        UiBuilder.click(UpgradeEvent)
                                    )
                                )
                            )
                        )
                        add(Coordinator.smallSpace())
                        add(Coordinator.smallSpace())
                    } else if (hasProducts) {
                        add(Coordinator.space())
                        add(
                            TextItem3(
                                ItemKey.GET_BOOSTS,
                                TextModel.subheading(
                                    if (hasBoosts) builder.string(R.string.get_more_boosts)
                                    else builder.string(R.string.get_boosts)
                                )
                            )
                        )
                        add(Coordinator.divider())
                        val title = builder.string(R.string.boosts)
                        // This relies on selectedProduct being set, which refresh does from the
                        // smallest-quantity product whenever products exist and nothing is
                        // selected.
                        val selected = draft.selectedProduct!!
                        add(
                            SelectorItem(
                                Rows.selector(
                                    title,
                                    value = builder.productTitle(selected),
                                    onClick = UiBuilder.click(SelectBoostsEvent)
                                )
                            )
                        )
                        add(Coordinator.space())
                        add(
                            ButtonItem8(
                                Buttons.filled(
                                    builder.string(R.string.buy_now),
                                    draft.buyNowEnabled,
                                    onClick = UiBuilder.click(BuyNowEvent)
                                )
                            )
                        )
                        add(Coordinator.divider())
                        add(builder.footerItem())
                    } else {
                        add(Coordinator.divider())
                        add(builder.footerItem())
                        add(Coordinator.space())
                        add(DividerItem7(SeparatorModel(colorRes = R.color.alto_to_outer_space)))
                        add(Coordinator.smallSpace())
                        add(Coordinator.smallSpace())
                        add(
                            EmptyStateItem(
                                EmptyStates.build(
                                    R.drawable.ic_error,
                                    builder.string(R.string.something_has_gone_wrong),
                                    builder.string(R.string.failure_loading_boosts),
                                    primaryButton = Buttons.primary(
                                        builder.string(R.string.retry),
                                        UiBuilder.click(ReportAction)
                                    ),
                                    secondaryButton = Buttons.secondary(
                                        builder.string(R.string.open_webpage),
                                        onClick = UiBuilder.click(ShareEvent)
                                    )
                                )
                            )
                        )
                        add(Coordinator.smallSpace())
                        add(Coordinator.smallSpace())
                    }
                    add(Coordinator.space())
                }
                ScreenUi(header, items, ScreenConfig2(12, true, draft.refreshing))
            }
        }
        // The UI is stored before update runs, because update reads builder.ui to build the
        // Compose rows and the Refreshing branch reuses it on a later draw.
        builder.ui = ui
        update(UiState3(ui))
    }
}
