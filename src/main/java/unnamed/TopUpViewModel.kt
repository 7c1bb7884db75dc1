/*
 * Drives a featured-ads payment form. It keeps the user's typed values in a TopUpState draft held
 * in saved state, and rebuilds the list of form rows for the mode given in the saved "args". Each
 * *Changed method rebuilds the rows through build and posts them as the result; build reads the
 * rows already shown through findItem to decide which fields keep their validation. payByCard
 * checks the form in createPaymentType, opens a campaign when none exists, gets a payment method
 * id and hands it to submitTopUp, which posts a success, 3-D Secure or error event. The draft,
 * campaign and saved card all live in the shared state object, so values stored by the screen,
 * such as through setBillingDetails, must be in place before a rebuild or payByCard reads them.
 */
package unnamed

import unnamed.FormTextRow as TextItem
import unnamed.LoadedItemsState as ItemsState
import com.ralletix.model.business.fads.Amount
import com.ralletix.model.business.fads.TopUpState
import android.app.Application
import com.ralletix.integration.webservice.exception.ClientException
import androidx.lifecycle.SavedStateHandle as SavedStateStore
import com.ralletix.spareroomuk.R
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope as ViewModelScope
import unnamed.ListItem.ViewKey
import com.ralletix.model.business.fads.Campaign
import com.ralletix.model.business.fads.AutoTopUp
import com.ralletix.model.business.fads.FeaturedAdsTopUpArgs
import com.ralletix.model.business.fads.TopUpDraft

/**
 * savedStateHandle and currencyUtils are used only while the view model is built, to read "args"
 * and to create or restore the state. featuredAdsDao is kept only through the property of the same
 * name below.
 */
class TopUpViewModel constructor(
    scope: ViewModelScope,
    savedStateHandle: SavedStateStore,
    currencyUtils: CurrencyUtils,
    val app: Application,
    val builder: ListingSectionsBuilder,
    val onboardingBuilder: AdvertFormMapper,
    val connectivityChecker: ConnectivityChecker,
    val stripeHelper: DependencyHolder,
    featuredAdsDao: FeaturedAdsRepository,
    val stringUtils: StringUtils,
    val sessionManager: SessionManager2,
) : BaseViewModel2(
    UiStateData(),
    scope = scope,
) {

    /** The top-up screen's own view model passes its error parser too. */
    constructor(
        scope: ViewModelScope,
        savedStateHandle: SavedStateStore,
        currencyUtils: CurrencyUtils,
        app: Application,
        builder: ListingSectionsBuilder,
        onboardingBuilder: AdvertFormMapper,
        connectivityChecker: ConnectivityChecker,
        stripeHelper: DependencyHolder,
        featuredAdsDao: FeaturedAdsRepository,
        stringUtils: StringUtils,
        errorParser: com.ralletix.model.business.ErrorParser,
        sessionManager: SessionManager2,
    ) : this(scope, savedStateHandle, currencyUtils, app, builder, onboardingBuilder, connectivityChecker, stripeHelper, featuredAdsDao, stringUtils, sessionManager)

    /**
     * The value is always the FeaturedAdsRepository the constructor received, held behind its
     * data-source type, so the casts back to FeaturedAdsRepository in payByCard and submitTopUp
     * always hold.
     */
    val featuredAdsDao: FeaturedAdsDataSource = featuredAdsDao

    override val logTag = "TopUpHandler"

    /**
     * Read once at construction; the !! and the cast mean the screen must store a
     * FeaturedAdsTopUpArgs under "args", or building the view model fails.
     */
    val args = savedStateHandle.get<Serializable>("args")!! as FeaturedAdsTopUpArgs

    /**
     * The draft, campaign and saved card that every step of the flow shares. The object created or
     * restored in init is the one stored under "state", and later methods change its fields in
     * place rather than replacing it.
     */
    val state: TopUpState

    init {
        // A saved state wins over args, so a recreated view model resumes with the user's edits;
        // only a start without one builds a fresh draft.
        val savedState = savedStateHandle.get<TopUpState>("state")
        val mode = args.mode
        if (savedState == null) {
            // isAutoTopUp starts true only when mode equals CardUpdateType, TopUpType or
            // NoPromotionType; for any other mode, AutoTopUpType included, it starts false.
            val isAutoTopUp = mode == CardUpdateType || mode == TopUpType || mode == NoPromotionType
            val amount = args.amount
            // The second and third draft values are both the args amount formatted by
            // currencyUtils, the currency comes from that same amount, and the remaining values
            // start null or false.
            val draft = TopUpDraft(
                isAutoTopUp,
                currencyUtils.formatAmount(amount.toDecimal()),
                currencyUtils.formatAmount(amount.toDecimal()),
                amount.currency,
                null,
                false,
                null,
                null,
                null,
                null
            )
            // args.campaign may be null here. payByCard fills it in by opening a campaign, and the
            // campaign getter throws until that happens.
            state = TopUpState(draft, args.campaign, null).also {
                savedStateHandle.set("state", it)
            }
        } else {
            state = savedState
        }

        // Builds the first rows on first creation, or when the current result is not a rows state,
        // but never in the NoPromotionType.WITHOUT_FORM mode. The empty onError drops any failure
        // of this first build.
        if ((isFirstCreation() || resultLiveData.value !is ItemsState) && mode != NoPromotionType.WITHOUT_FORM) {
            launch(block = { build() }, onError = { })
        }
    }

    /** The form the screen shows, as it is rebuilt. */
    fun observe(owner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<Any?>) {
        // Observes the same live value that findItem reads when build decides which fields already
        // show validation.
        resultLiveData.observe(owner, observer)
    }

    /** The form's typed values. */
    fun getPaymentDetails(): TopUpDraft = state.draft

    /**
     * The unchecked cast lets an observer typed for FeaturedAdsResponse.TopUp subscribe through
     * the base class's untyped observeResult.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeTopUp(owner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<com.ralletix.model.business.fads.FeaturedAdsResponse.TopUp>) =
        observeResult(owner, observer as androidx.lifecycle.Observer<Any?>)

    /**
     * The same unchecked cast, but subscribing through observeInfo; postEvent sends through
     * postInfo.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeTopUpUpdates(owner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<com.ralletix.model.business.fads.FeaturedAdsResponse.TopUp>) =
        observeInfo(owner, observer as androidx.lifecycle.Observer<Any?>)

    /** The form rebuilt after one field was edited; the edited field shows its validation. */
    fun amountChanged() = postResult(build(amount = buildAmountInput(showValidation = true)))

    /**
     * The field's text comes from state.draft, so the screen must store the new number through
     * setBillingDetails before calling this.
     */
    fun cardNumberChanged() = postResult(build(cardNumber = buildCardNumberInput(showValidation = true)))

    /**
     * Reads state.draft.cvc, so the draft must already hold the new value when this runs.
     */
    fun cvcChanged() = postResult(build(cvc = buildCvcInput(showValidation = true)))

    /**
     * The daily budget input is used only in build's else branch, for modes other than
     * CardUpdateType, TopUpType and AutoTopUpType.
     */
    fun dailyBudgetChanged() = postResult(build(dailyBudget = buildDailyBudgetInput(showValidation = true)))

    /**
     * The field shows state.draft.expiryDateText, while build decides whether the expiry is
     * complete from draft.expiryDate being non-null.
     */
    fun expiryDateChanged() = postResult(build(expiryDate = buildExpiryDateInput(showValidation = true)))

    /** Keeps what the card number field now holds, its brand and whether it is a complete number. */
    fun setBillingDetails(cardNumber: String?, cardBrand: com.stripe.android.model.CardBrand?, valid: Boolean) {
        // Only stores the values and posts no rebuild, so the rows change on the next build, for
        // example from cardNumberChanged. cardNumberValid feeds both the card row in build and the
        // card number check in createPaymentType.
        val draft = state.draft
        draft.cardNumber = cardNumber
        draft.cardBrand = cardBrand
        draft.cardNumberValid = valid
    }

    /** The billing e-mail address the card form holds. */
    @set:JvmName("emailValue")
    var email: String? = null

    fun setEmail(email: String?) {
        this.email = email
    }

    /**
     * Chooses between the card-update and top-up wording in getFailureMessage and handleFailure,
     * and is passed along with SuccessEvent.
     */
    fun isCardUpdate(): Boolean {
        return args.mode == CardUpdateType
    }

    /**
     * Each argument overrides one field's input. A null argument is rebuilt from the draft with
     * setText true, and with validation on only if that field's row in the current result already
     * has non-null text, so a field the user has typed in keeps its errors across rebuilds. The
     * rows then depend on args.mode: CardUpdateType shows card fields only, TopUpType a message
     * and the amount section, and AutoTopUpType adds an optional auto top-up checkbox and the card
     * fields. Any other mode shows the onboarding benefits, followed by either the budget and card
     * form or the onboarding steps.
     */
    fun build(
        amount: TextInputState? = null,
        cardNumber: TextInputState? = null,
        expiryDate: TextInputState? = null,
        cvc: TextInputState? = null,
        dailyBudget: TextInputState? = null
    ): ItemsState {
        // The amount text may sit in an AmountInputItem or inside a BudgetTopUp row, so both types
        // are looked up under ItemKey.AMOUNT.
        val amountInput: TextInputState =
            amount ?: buildAmountInput(
                setText = true,
                showValidation = findItem(ItemKey.AMOUNT, AmountInputItem::class.java)?.textField?.text != null ||
                    findItem(ItemKey.AMOUNT, BudgetTopUp::class.java)?.budget?.topUp?.text != null
            )

        // The card row carries ItemKey.CARD_NUMBER in the card-update and auto top-up layouts and
        // ViewKey.CARD_NUMBER in the onboarding layout, so both ids are tried.
        val cardNumberInput: TextInputState =
            cardNumber ?: buildCardNumberInput(
                setText = true,
                showValidation = (findItem(ItemKey.CARD_NUMBER, CardInputLayoutItem::class.java)
                    ?: findItem(ViewKey.CARD_NUMBER, CardInputLayoutItem::class.java))?.cardNumber?.text != null
            )

        val form = state.draft
        // Combines the typed text with the brand and the completeness flag that setBillingDetails
        // stored.
        val cardNumberField = AmountField(cardNumberInput, form.cardBrand, form.cardNumberValid)

        // Expiry and CVC text are both read from the AdBlock card-details row, tried under both
        // key sets as for the card number; the onboarding layout builds that row under
        // ViewKey.CARD_DETAILS.
        val expiryDateInput: TextInputState =
            expiryDate ?: buildExpiryDateInput(
                setText = true,
                showValidation = (findItem(ItemKey.CARD_DETAILS, AdBlock::class.java)
                    ?: findItem(ViewKey.CARD_DETAILS, AdBlock::class.java))?.cardDetails?.expiryDate?.text != null
            )

        // The expiry counts as complete only once the draft holds a parsed expiryDate, not merely
        // some text.
        val expiryDateField = ExpiryDateTextInput(expiryDateInput, form.expiryDate != null)

        val cvcInput: TextInputState =
            cvc ?: buildCvcInput(
                setText = true,
                showValidation = (findItem(ItemKey.CARD_DETAILS, AdBlock::class.java)
                    ?: findItem(ViewKey.CARD_DETAILS, AdBlock::class.java))?.cardDetails?.cvc?.text != null
            )

        val items: ArrayList<ListItem> = when (val mode = args.mode) {
            is CardUpdateType -> {
                // Card update: a spacer, the card number, the builder's expiry and CVC section and
                // a bottom spacer, with no amount field.
                ArrayList<ListItem>().apply {
                    addAll(
                        listOf(
                            SpaceItem6(
                                id = ItemKey.CARD_NUMBER_SPACE,
                                size = builder.getDimension(R.dimen.margin)
                            ),
                            CardInputLayoutItem(
                                ItemKey.CARD_NUMBER,
                                (builder.cardNumberMapper as CardFieldMapper).mapCardNumber(cardNumberField)
                            ),
                        ),
                    )
                    addAll(builder.buildBoostSection(expiryDateField, cvcInput))
                    add(
                        SpaceItem8(
                            id = ItemKey.BOTTOM_SPACE,
                            size = builder.getDimension(R.dimen.margin_large)
                        ),
                    )
                }
            }
            is TopUpType -> {
                // The campaign getter throws when state.campaign is null, so this mode needs args
                // to carry a campaign.
                val currentCampaign = campaign
                ArrayList<ListItem>().apply {
                    addAll(
                        listOf(
                            SpaceItem8(
                                id = ItemKey.TOP_SPACE,
                                size = builder.getDimension(R.dimen.margin)
                            ),
                            TextItem(ItemKey.MESSAGE, builder.getString(R.string.edit_amount_message), null),
                        ),
                    )
                    // Passes true where the auto top-up layout passes the draft's autoTopUp flag.
                    addAll(builder.buildTopUpSection(true, currentCampaign.balance.currency, amountInput))
                    add(
                        SpaceItem8(
                            id = ItemKey.BOTTOM_SPACE,
                            size = builder.getDimension(R.dimen.margin_large)
                        ),
                    )
                }
            }
            is AutoTopUpType -> {
                val autoTopUp = form.autoTopUp
                val currentCampaign = campaign
                ArrayList<ListItem>().apply {
                    addAll(
                        listOf(
                            SpaceItem8(
                                id = ItemKey.TOP_SPACE,
                                size = builder.getDimension(R.dimen.margin)
                            ),
                            TextItem(ItemKey.MESSAGE, builder.getString(R.string.stripe_reassurance), null),
                        ),
                    )
                    addAll(builder.buildTopUpSection(autoTopUp, currentCampaign.balance.currency, amountInput))
                    // isActive() returning false or null both allow the checkbox, since only true
                    // blocks it. The checkbox also needs the feature manager's auto top-up flag to
                    // be on.
                    val canEnableAutoTopUp = currentCampaign.autoTopUp?.isActive() != true
                    if ((builder.featureManager as FeatureManager).isAutoTopUpEnabled() && canEnableAutoTopUp) {
                        // The helper text quotes the campaign's own topUpAmount, not the amount
                        // the user typed.
                        val topUpAmount = currentCampaign.topUpAmount
                        val data = CheckBoxItemData(
                            text = builder.getString(
                                R.string.auto_top_up_title
                            ),
                            checked = autoTopUp,
                            helperText = builder.getString(
                                R.string.auto_top_up_desc,
                                (builder.currencyUtils as CurrencyUtils).formatPrice(
                                    topUpAmount.currency,
                                    topUpAmount.toDecimal()
                                )
                            )
                        )
                        addAll(
                            listOf(
                                SpaceItem6(
                                    id = ItemKey.AUTO_TOP_UP_SPACE,
                                    size = builder.getDimension(R.dimen.margin_bigger)
                                ),
                                PromoItem(checkboxData = data)
                            ),
                        )
                    }
                    // These card rows use ItemKey ids, the same as the card-update layout.
                    addAll(
                        listOf(
                            SpaceItem6(
                                id = ItemKey.CARD_NUMBER_SPACE,
                                size = builder.getDimension(R.dimen.margin)
                            ),
                            CardInputLayoutItem(
                                ItemKey.CARD_NUMBER,
                                (builder.cardNumberMapper as CardFieldMapper).mapCardNumber(cardNumberField)
                            ),
                        ),
                    )
                    addAll(builder.buildBoostSection(expiryDateField, cvcInput))
                    add(
                        SpaceItem8(
                            id = ItemKey.BOTTOM_SPACE,
                            size = builder.getDimension(R.dimen.margin_large)
                        ),
                    )
                }
            }
            else -> {
                // Only this branch reads the daily budget; its validation is on when the current
                // BudgetTopUp row already shows budget text.
                val dailyBudgetInput: TextInputState =
                    dailyBudget ?: buildDailyBudgetInput(
                        setText = true,
                        showValidation = findItem(ItemKey.AMOUNT, BudgetTopUp::class.java)?.budget?.dailyBudget?.text != null
                    )
                // The currency comes from args rather than from the campaign getter, so this
                // branch works while state.campaign is still null.
                val currencyCode = args.amount.currency
                ArrayList<ListItem>().apply {
                    add(
                        HeaderItem3(
                            ViewKey.HEADER,
                            HeaderData(
                                onboardingBuilder.getString(R.string.get_more_views),
                                onboardingBuilder.getString(R.string.see_room_at_the_top)
                            )
                        )
                    )
                    // BidPrice.defaultBid() is formatted both into this line and into the
                    // default-bid text further down.
                    val bidFrom = onboardingBuilder.getString(R.string.bid_from_just, BidPrice.defaultBid().formatted())
                    addAll(
                        listOf(
                            SpaceItem6(
                                id = ViewKey.BID_TO_BE_TOP_SPACE,
                                size = onboardingBuilder.getDimension(R.dimen.margin_medium)
                            ),
                            TextItem(
                                ViewKey.BID_TO_BE_TOP,
                                onboardingBuilder.getString(R.string.bid_to_be_top),
                                R.drawable.ic_checkmark
                            ),
                            SpaceItem6(
                                id = ViewKey.PAY_WHEN_USERS_TAP_SPACE,
                                size = onboardingBuilder.getDimension(R.dimen.margin_tiny)
                            ),
                            TextItem(
                                ViewKey.PAY_WHEN_USERS_TAP,
                                onboardingBuilder.getString(R.string.pay_when_users_tap),
                                R.drawable.ic_checkmark
                            ),
                            SpaceItem6(
                                id = ViewKey.BID_FROM_SPACE,
                                size = onboardingBuilder.getDimension(R.dimen.margin_tiny)
                            ),
                            TextItem(ViewKey.BID_FROM, bidFrom, R.drawable.ic_checkmark),
                            SpaceItem6(
                                id = ViewKey.CONTROL_SPENDING_SPACE,
                                size = onboardingBuilder.getDimension(R.dimen.margin_tiny)
                            ),
                            TextItem(
                                ViewKey.CONTROL_SPENDING,
                                onboardingBuilder.getString(R.string.control_spending),
                                R.drawable.ic_checkmark
                            ),
                            SpaceItem6(
                                id = ViewKey.BENEFITS_BOTTOM_SPACE,
                                size = onboardingBuilder.getDimension(R.dimen.margin_large)
                            ),
                        ),
                    )
                    // The builder's session manager decides the layout: an upgraded user with at
                    // least one ad gets the budget and card form, and every other user gets the
                    // onboarding steps card.
                    val onboardingSession = onboardingBuilder.sessionManager as SessionManager2
                    val isUpgraded = onboardingSession.isUpgraded()
                    val user = onboardingSession.currentUser
                    // A null current user counts as having no ad.
                    val hasActiveAd = user != null && user.adCount() > 0
                    if (isUpgraded && hasActiveAd) {
                        addAll(
                            listOf(
                                DividerItem8(ViewKey.DIVIDER),
                                SpaceItem6(
                                    id = ViewKey.GET_STARTED_SPACE,
                                    size = onboardingBuilder.getDimension(R.dimen.margin)
                                ),
                                TextItem(
                                    ViewKey.GET_STARTED,
                                    onboardingBuilder.getString(R.string.fads_get_started),
                                    null
                                ),
                            ),
                        )
                        val currencyUtils = onboardingBuilder.currencyUtils as CurrencyUtils
                        val dailyBudgetSymbol = currencyUtils.currencySymbol(currencyCode)
                        val dailyBudgetLabel = onboardingBuilder.getString(R.string.daily_budget)
                        // Errors appear only when the input asks for validation. For example,
                        // "1,200" loses its comma and becomes 1200.0, which is over 999.99, so the
                        // max-budget message shows 999.99 formatted in the currency. "abc" parses
                        // to null and gives the empty message, and "0" is valid because only
                        // values below 0.0 are too low.
                        val dailyBudgetError = if (dailyBudgetInput.validate == true) {
                            val value = dailyBudgetInput.text?.replace(",", "")?.toDoubleOrNull()
                            val result: ValidationResult = when {
                                value == null -> EmptyResult
                                value < 0.0 -> TooLowResult
                                value > 999.99 -> TooHighResult
                                else -> ValidResult
                            }
                            when (result) {
                                is EmptyResult -> onboardingBuilder.getString(R.string.budget_cannot_be_empty)
                                is TooLowResult -> onboardingBuilder.getString(
                                    R.string.min_budget_is,
                                    currencyUtils.formatPrice(currencyCode, 0.0)
                                )
                                is TooHighResult -> onboardingBuilder.getString(
                                    R.string.max_budget_is,
                                    currencyUtils.formatPrice(currencyCode, 999.99)
                                )
                                is ValidResult -> null
                            }
                        } else {
                            null
                        }
                        // Decimal number input (8194) with the "next" IME action (5)
                        val dailyBudgetField = TextFieldData(
                            label = dailyBudgetLabel,
                            text = dailyBudgetInput.text,
                            setText = dailyBudgetInput.update,
                            requestFocus = dailyBudgetInput.focus,
                            error = dailyBudgetError,
                            maxLength = 6,
                            prefix = dailyBudgetSymbol,
                            inputType = 8194,
                            imeOptions = 5,
                            focusEventId = dailyBudgetInput.id
                        )
                        // Uses the same 10 to 10000 limits as topUpAmountValidator, so the error
                        // shown matches what createPaymentType accepts.
                        val topUpSymbol = currencyUtils.currencySymbol(currencyCode)
                        val topUpLabel = onboardingBuilder.getString(R.string.top_up_amount)
                        // For example, "9.99" is below 10.0 and gives the minimum top-up message,
                        // while "10,000" parses to 10000.0, which is not above the limit, so it is
                        // valid.
                        val topUpError = if (amountInput.validate == true) {
                            val value = amountInput.text?.replace(",", "")?.toDoubleOrNull()
                            val result: ValidationResult = when {
                                value == null -> EmptyResult
                                value < 10.0 -> TooLowResult
                                value > 10000.0 -> TooHighResult
                                else -> ValidResult
                            }
                            when (result) {
                                is EmptyResult -> onboardingBuilder.getString(R.string.top_up_cannot_be_empty)
                                is TooLowResult -> onboardingBuilder.getString(
                                    R.string.min_top_up_is_short,
                                    currencyUtils.formatPrice(currencyCode, 10.0)
                                )
                                is TooHighResult -> onboardingBuilder.getString(
                                    R.string.max_top_up_is_short,
                                    currencyUtils.formatPrice(currencyCode, 10000.0)
                                )
                                is ValidResult -> null
                            }
                        } else {
                            null
                        }
                        val topUpField = TextFieldData(
                            label = topUpLabel,
                            text = amountInput.text,
                            setText = amountInput.update,
                            requestFocus = amountInput.focus,
                            error = topUpError,
                            maxLength = 9,
                            prefix = topUpSymbol,
                            inputType = 8194,
                            imeOptions = 5,
                            focusEventId = amountInput.id
                        )
                        // BudgetTopUp holds the daily budget and top-up fields in one row, which
                        // is why build's lookups read both texts from a BudgetTopUp.
                        addAll(
                            listOf(
                                SpaceItem6(
                                    id = ViewKey.BUDGET_SPACE,
                                    size = onboardingBuilder.getDimension(R.dimen.margin)
                                ),
                                BudgetTopUp(BudgetData(dailyBudgetField, topUpField)),
                            ),
                        )
                        val defaultBid = onboardingBuilder.getString(
                            R.string.fads_default_bid,
                            BidPrice.defaultBid().formatted()
                        )
                        addAll(
                            listOf(
                                SpaceItem6(
                                    id = ViewKey.DEFAULT_BID_SPACE,
                                    size = onboardingBuilder.getDimension(R.dimen.margin_large)
                                ),
                                TextItem(ViewKey.DEFAULT_BID, defaultBid, null),
                            ),
                        )
                        // Here the card rows use ViewKey ids, which is why build's lookups also
                        // try ViewKey.
                        addAll(
                            listOf(
                                SpaceItem6(
                                    id = ViewKey.CARD_NUMBER_SPACE,
                                    size = onboardingBuilder.getDimension(R.dimen.margin)
                                ),
                                CardInputLayoutItem(
                                    ViewKey.CARD_NUMBER,
                                    (onboardingBuilder.cardNumberMapper as CardFieldMapper).mapCardNumber(cardNumberField)
                                ),
                            ),
                        )
                        // Expiry and CVC go through their mappers into a single AdBlock row under
                        // ViewKey.CARD_DETAILS, the row build reads to decide their validation.
                        val cardDetails = CardDetailsData(
                            (onboardingBuilder.expiryDateMapper as CardFieldMapper).mapExpiryDate(expiryDateField),
                            (onboardingBuilder.cvcMapper as CardFieldMapper).mapCvc(cvcInput)
                        )
                        addAll(
                            listOf(
                                SpaceItem6(
                                    id = ViewKey.CARD_DETAILS_SPACE,
                                    size = onboardingBuilder.getDimension(R.dimen.margin)
                                ),
                                AdBlock(ViewKey.CARD_DETAILS, cardDetails),
                            ),
                        )
                    } else {
                        // Each step row below shows a checkmark and cannot be clicked once its
                        // condition holds; otherwise it shows a chevron and can be clicked.
                        val title = onboardingBuilder.getString(R.string.get_started_with_featured_ads)
                        val description = onboardingBuilder.getString(R.string.get_started_with_featured_ads_desc)
                        val margin = onboardingBuilder.getDimension(R.dimen.margin)
                        val badgeText = onboardingBuilder.getString(R.string.action_required)
                        val badge = BadgeData(
                            badgeText,
                            null,
                            R.color.dust_grey_to_tower_grey,
                            R.color.gallery_to_outer_space,
                            null
                        )
                        // The margin dimension is converted with toInt, which drops any fraction.
                        val info = InfoCardData(
                            R.drawable.ic_account_male_outline,
                            title,
                            description,
                            margin.toInt(),
                            badge,
                            null,
                            null
                        )
                        val activateAd = ActionRowData(
                            title = onboardingBuilder.getString(R.string.activate_ad),
                            startIcon = R.drawable.ic_activate,
                            endIcon = if (hasActiveAd) R.drawable.ic_checkmark else R.drawable.ic_chevron_right,
                            endIconTint = onboardingBuilder.getColor(
                                if (hasActiveAd) R.color.jade_to_spring_green else R.color.dust_grey_to_tower_grey
                            ),
                            isClickable = !hasActiveAd
                        )
                        val upgrade = ActionRowData(
                            title = onboardingBuilder.getString(R.string.upgrade),
                            startIcon = R.drawable.ic_upgrade,
                            endIcon = if (isUpgraded) R.drawable.ic_checkmark else R.drawable.ic_chevron_right,
                            endIconTint = onboardingBuilder.getColor(
                                if (isUpgraded) R.color.jade_to_spring_green else R.color.dust_grey_to_tower_grey
                            ),
                            isClickable = !isUpgraded
                        )
                        add(OnboardingStepsItem(info, activateAd, upgrade))
                    }
                    // Both onboarding layouts end with this spacer.
                    add(
                        SpaceItem6(
                            id = ViewKey.BOTTOM_SPACE,
                            size = onboardingBuilder.getDimension(R.dimen.margin_large)
                        )
                    )
                }
            }
        }
        return ItemsState(items)
    }

    /**
     * Throws while state.campaign is null. payByCard sets it before submitTopUp, and the TopUpType
     * and AutoTopUpType layouts need it from args.
     */
    val campaign: Campaign
        get() {
            return state.campaign!!
        }

    /**
     * Throws until payByCard has stored a checked SavedCard, so buildCampaign and submitTopUp may
     * only run after that.
     */
    fun getSavedCard(): SavedCard {
        return state.paymentInfo!!
    }

    /**
     * Builds the local campaign after a successful top-up. The balance grows by the card's amount
     * in minor units, keeping the balance's currency; for example, a balance of 500 and a saved
     * amount of 2000 give 2500. Auto top-up is taken from the card only when the user chose it,
     * and is otherwise set to null.
     */
    fun buildCampaign(): Campaign {
        val currentCampaign = campaign
        val amount = campaign.balance
        val existingTotal = campaign.balance.amountAsLong
        val updatedAmount = amount.copy(
            amountAsLong = getSavedCard().amount.amountAsLong + existingTotal
        )
        val request = if (getSavedCard().autoTopUp) {
            val savedCard = getSavedCard()
            // Only the last four card characters go into the AutoTopUp record; SavedCard holds the
            // card number with non-digits already removed.
            val lastFourDigits = getSavedCard().cardNumber.takeLast(4)
            AutoTopUp.from(
                savedCard.amount,
                lastFourDigits
            )
        } else {
            null
        }
        return currentCampaign.copy(
            balance = updatedAmount,
            autoTopUp = request
        )
    }

    fun postErrorEvent(errorMessage: String) {
        postEvent(ErrorState4(errorMessage))
    }

    /** Sends a one-off event (a message, a finished payment) to the screen. */
    fun postEvent(event: Any?) = postInfo(event)

    /**
     * The generic message, also used when opening a campaign in payByCard fails.
     */
    fun getFailureMessage(): String {
        val message = if (isCardUpdate()) {
            R.string.update_card_failure_try_again
        } else {
            R.string.top_up_failure_try_again
        }
        return ResourceUtils.getString(app, message)
    }

    /**
     * Returns a SavedCard ready to pay when every check passes, or otherwise a PaymentState
     * holding all five inputs with validation on; callers tell the two apart with is. The checks
     * are: the amount by amountValidator, the daily budget between 0 and 999.99 only when
     * includeDailyBudget is set, the card number by its stored completeness flag, the expiry by a
     * parsed date, and the CVC by length.
     */
    fun createPaymentType(
        amountValidator: FieldValidator,
        includeDailyBudget: Boolean,
    ): Any {
        val form = state.draft
        val autoTopUp = form.autoTopUp
        val amount = form.amount
        val dailyBudget = form.dailyBudget
        val cardNumber = form.cardNumber
        val isCardNumberValid = form.cardNumberValid
        val expiry = form.expiryDate
        val cvc = form.cvc
        val currencyCode = form.currencyCode

        // Compares against ValidResult directly, so empty, too low and too high all count as
        // invalid.
        val isAmountValid = amountValidator.validate(amount) == ValidResult

        val isDailyBudgetValid = if (includeDailyBudget) {
            val value = dailyBudget?.replace(",", "")?.toDoubleOrNull()
            val result: ValidationResult = when {
                value == null -> EmptyResult
                value < 0.0 -> TooLowResult
                value > 999.99 -> TooHighResult
                else -> ValidResult
            }
            result == ValidResult
        } else {
            true
        }

        val isExpiryValid = expiry != null
        // A null CVC counts as length 0 and fails; the length is taken before non-digits are
        // filtered out below.
        val isCvcValid = (cvc?.length ?: 0) >= 3

        // Only the first invalid field, in form order, requests focus
        val dailyBudgetField = buildDailyBudgetInput(
            showValidation = true,
            requestFocus = !isDailyBudgetValid,
            focusEventId = StringUtils2.randomId()
        )

        // For example, a valid budget and amount with an incomplete card number make only the card
        // number field request focus, because every later field also requires the card number to
        // be valid.
        val amountField = buildAmountInput(
            showValidation = true,
            requestFocus = !isAmountValid && isDailyBudgetValid,
            focusEventId = StringUtils2.randomId()
        )

        val cardNumberField = buildCardNumberInput(
            showValidation = true,
            requestFocus = !isCardNumberValid && isDailyBudgetValid && isAmountValid,
            focusEventId = StringUtils2.randomId()
        )

        val expiryDateField = buildExpiryDateInput(
            showValidation = true,
            requestFocus = !isExpiryValid && isAmountValid && isDailyBudgetValid && isCardNumberValid,
            focusEventId = StringUtils2.randomId()
        )

        val cvcField = buildCvcInput(
            showValidation = true,
            requestFocus = !isCvcValid && isAmountValid && isDailyBudgetValid && isCardNumberValid && isExpiryValid,
            focusEventId = StringUtils2.randomId()
        )

        // Expiry and CVC cannot be null here because their checks require them, and the amount has
        // already passed the validator before toMinorUnits is asserted.
        return if (isDailyBudgetValid && isAmountValid && isCardNumberValid && isExpiryValid && isCvcValid) {
            val topUpAmount = Amount(currency = currencyCode, amountAsLong = stringUtils.toMinorUnits(amount)!!)
            // Separators are stripped, keeping only digits.
            val cardDigits = cardNumber!!.filter { Character.isDigit(it) }
            val cardExpiry = expiry!!
            val cvcDigits = cvc!!.filter { Character.isDigit(it) }
            // The budget Amount exists only when includeDailyBudget is set, and payByCard reads it
            // with !! when it has to open a campaign, so that path needs includeDailyBudget true.
            val dailyBudgetAmount = if (includeDailyBudget) {
                Amount(currency = currencyCode, amountAsLong = stringUtils.toMinorUnits(dailyBudget)!!)
            } else {
                null
            }
            SavedCard(
                autoTopUp,
                topUpAmount,
                cardDigits,
                cardExpiry.month,
                cardExpiry.year,
                cvcDigits,
                dailyBudgetAmount
            )
        } else {
            // Every field is carried with validation on, so the rebuilt form shows all current
            // errors, not only those of the field last edited.
            PaymentState(
                amountField,
                cardNumberField,
                expiryDateField,
                cvcField,
                dailyBudgetField,
            )
        }
    }

    /**
     * Pays the form's top-up by card: a form that fails validation is shown again with what is wrong;
     * otherwise the onboarding's campaign is opened at the daily budget when there is none yet, Stripe
     * makes a payment method of the card and the top-up is submitted with it. Blocking; run it off the
     * main thread.
     */
    fun payByCard(includeDailyBudget: Boolean) {
        val input = createPaymentType(topUpAmountValidator, includeDailyBudget)
        // An invalid form is posted back as rebuilt rows, and the method stops before any network
        // call.
        if (input is PaymentState) {
            postResult(build(input.amount, input.cardNumber, input.expiryDate, input.cvc, input.dailyBudget))
            return
        }
        val card = input as SavedCard
        // Stored before the network calls, so getSavedCard works in submitTopUp and buildCampaign.
        state.paymentInfo = card
        // A campaign is opened only when none exists, in the card's currency and with the daily
        // budget in minor units. If that fails, the generic failure message is posted and the
        // method stops, with paymentInfo already set.
        if (state.campaign == null) {
            state.campaign = try {
                (featuredAdsDao as FeaturedAdsRepository).getCampaign(card.amount.currency, card.dailyBudget!!.amountAsLong).campaign
            } catch (exception: Exception) {
                postErrorEvent(getFailureMessage())
                return
            }
        }
        // stripeHelper is cast to AdvertRepository to get the payment method id, which goes
        // straight to submitTopUp.
        submitTopUp((stripeHelper as AdvertRepository).createPaymentMethodId(card))
    }

    /** A top-up is 10 to 10000 in the form's currency, as the form's own error says. */
    private val topUpAmountValidator = object : FieldValidator {
        // Follows the same rule as the amount error in build; for example, "10" is valid and
        // "10000.01" is too high.
        override fun validate(value: String?): ValidationResult {
            val amount = value?.replace(",", "")?.toDoubleOrNull()
            return when {
                amount == null -> EmptyResult
                amount < 10.0 -> TooLowResult
                amount > 10000.0 -> TooHighResult
                else -> ValidResult
            }
        }
    }

    /**
     * Turns the create call into one of three results and posts exactly one event. On success the
     * updated campaign is built locally from the saved card; a ClientException is decoded by
     * handleFailure, and any other exception gives the generic failure message.
     */
    fun submitTopUp(paymentMethodId: String?) {
        val result: CreateCampaignResult = try {
            val response = (featuredAdsDao as FeaturedAdsRepository).createCampaign(
                campaign.id,
                getSavedCard().autoTopUp,
                getSavedCard().amount,
                paymentMethodId
            )
            CreateCampaignSuccess(buildCampaign(), response.payment)
        } catch (exception: ClientException) {
            handleFailure(exception)
        } catch (exception: Exception) {
            CreateCampaignResultError(
                message = getFailureMessage()
            )
        }
        // The cast in the else branch holds because handleFailure returns either
        // CreateCampaignResult2 or CreateCampaignResultError, and the catch for other exceptions
        // returns CreateCampaignResultError.
        when (result) {
            is CreateCampaignSuccess -> postEvent(
                SuccessEvent(result.newCampaign, result.transaction, isCardUpdate())
            )
            is CreateCampaignResult2 -> postEvent(
                ThreeDSecureRequired(result.clientSecret)
            )
            else -> postErrorEvent((result as CreateCampaignResultError).message)
        }
    }

    private fun handleFailure(
        exception: ClientException
    ): CreateCampaignResult {
        // Only the first error in the exception is examined.
        val error = exception.errors.first() as ErrorResponse
        // Code 3005 returns the error's clientSecret instead of a message, so submitTopUp posts
        // ThreeDSecureRequired for the screen to finish the payment.
        if (error.code == 3005) {
            return CreateCampaignResult2(error.data!!.clientSecret)
        }
        // Codes 600, 1400 and 3001 each pick a fixed message, worded for either a card update or a
        // top-up. Any other code is formatted into the try-again text; for example, code 42 gives
        // that string with 42 filled in.
        val message = when (error.code) {
            600 -> ResourceUtils.getString(
                app,
                if (isCardUpdate()) R.string.update_card_failure_log_in else R.string.top_up_failure_log_in
            )
            1400 -> ResourceUtils.getString(
                app,
                if (isCardUpdate()) R.string.update_card_failure_upgrade else R.string.top_up_failure_upgrade
            )
            3001 -> ResourceUtils.getString(
                app,
                if (isCardUpdate()) R.string.update_card_failure_funds else R.string.top_up_failure_funds
            )
            else -> ResourceUtils.getString(
                app,
                if (isCardUpdate()) {
                    R.string.update_card_failure_try_again_error_code
                } else {
                    R.string.top_up_failure_try_again_error_code
                },
                error.code
            )
        }
        return CreateCampaignResultError(message)
    }

    /**
     * Searches the last posted rows, filtering by class first, so a row with the right id but
     * another type is skipped. Returns null when the current value is not a rows state, for
     * instance before anything has been posted.
     */
    fun <T : ListItem> findItem(id: ItemId3, type: Class<T>): T? {
        val itemsState = resultLiveData.value as? ItemsState
        return itemsState?.items
            ?.filterIsInstance(type)
            ?.firstOrNull { it.id == id }
    }

    /**
     * The five input builders each wrap the draft's current text for their field. setText asks the
     * field to take that text, showValidation turns errors on, and requestFocus with focusEventId
     * asks for focus. All default to off or null, so the *Changed methods pass only
     * showValidation.
     */
    private fun buildAmountInput(
        setText: Boolean = false,
        showValidation: Boolean = false,
        requestFocus: Boolean = false,
        focusEventId: String? = null
    ) = TextInputState(
        state.draft.amount,
        showValidation,
        setText,
        requestFocus,
        id = focusEventId
    )

    private fun buildCardNumberInput(
        setText: Boolean = false,
        showValidation: Boolean = false,
        requestFocus: Boolean = false,
        focusEventId: String? = null
    ) = TextInputState(
        state.draft.cardNumber,
        showValidation,
        setText,
        requestFocus,
        id = focusEventId
    )

    private fun buildCvcInput(
        setText: Boolean = false,
        showValidation: Boolean = false,
        requestFocus: Boolean = false,
        focusEventId: String? = null
    ) = TextInputState(
        state.draft.cvc,
        showValidation,
        setText,
        requestFocus,
        id = focusEventId
    )

    private fun buildDailyBudgetInput(
        setText: Boolean = false,
        showValidation: Boolean = false,
        requestFocus: Boolean = false,
        focusEventId: String? = null
    ) = TextInputState(
        state.draft.dailyBudget,
        showValidation,
        setText,
        requestFocus,
        id = focusEventId
    )

    /**
     * Uses the draft's expiry text for display, which is separate from the parsed expiryDate that
     * decides validity.
     */
    private fun buildExpiryDateInput(
        setText: Boolean = false,
        showValidation: Boolean = false,
        requestFocus: Boolean = false,
        focusEventId: String? = null
    ) = TextInputState(
        state.draft.expiryDateText,
        showValidation,
        setText,
        requestFocus,
        id = focusEventId
    )
}
