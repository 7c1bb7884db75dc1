package unnamed

import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.business.AdvertInfo
import android.app.Application
import com.ralletix.spareroomuk.R
import com.ralletix.model.business.Session
import unnamed.requestparams.isAvailable
import unnamed.requestparams.isFurnished

/**
 * Builds list items and whole-screen UI nodes for listing, saved-ads, payment and room-editing
 * screens. Each builder method reads one of the untyped dependency slots and casts it to the type
 * it needs. It therefore works only on an instance whose constructor stored that type in that
 * slot. For example, buildBoostSection needs AdvertFormFields in the third and fourth slots, which
 * the fourth constructor provides.
 */
class ListingSectionsBuilder : AdvertViewModelBase {
    // Every constructor fills these slots with its own dependencies; sixthDependency also holds the last built UiNode.
    @JvmField val firstDependency: Any; @JvmField val secondDependency: Any; @JvmField val thirdDependency: Any; @JvmField val fourthDependency: Any; @JvmField val fifthDependency: Any; @JvmField var sixthDependency: Any? = null

    /**
     * Stores the arguments in parameter order, with app going to the base class. With
     * AuthErrorMapper first and Cache fifth, this layout supports translateError and
     * buildTopUpSection.
     */
    constructor(
        app: Application,
        errorTranslator: AuthErrorMapper,
        loadingBuilder: AdvertFormFields,
        errorBuilder: Parser,
        selectedBuilder: PropertyOfferedAdvertBuilder,
        quantityBuilder: Cache,
        listingQuotasBuilder: PropertyOfferedAdvertBuilder,
    ) : super(app) {
        firstDependency = errorTranslator; secondDependency = loadingBuilder; thirdDependency = errorBuilder; fourthDependency = selectedBuilder; fifthDependency = quantityBuilder; sixthDependency = listingQuotasBuilder
    }

    /**
     * Puts SessionManager2 in the first slot and Scheduler in the sixth, so a later
     * loadContentAsync call overwrites that Scheduler with the built UiNode.
     */
    constructor(
        app: Application,
        sessionManager: SessionManager2,
        upgradeSectionBuilder: Cache,
        upgradedSectionBuilder: Downloader,
        reviewsSectionBuilder: ListingUiFactory,
        extraListingsSectionBuilder: AdvertFormViewModel,
        faqSectionBuilder: Scheduler,
    ) : super(app) {
        firstDependency = sessionManager; secondDependency = upgradeSectionBuilder; thirdDependency = upgradedSectionBuilder; fourthDependency = reviewsSectionBuilder; fifthDependency = extraListingsSectionBuilder; sixthDependency = faqSectionBuilder
    }

    /**
     * The assignment order differs from the parameter order: the last parameter, errorTranslator,
     * goes to firstDependency, which is the slot translateError reads.
     */
    constructor(
        app: Application,
        nameBuilder: ValidatedNameViewModel,
        emailBuilder: EmailBuilder,
        passwordBuilder: PasswordBuilder,
        locationBuilder: ListingUiFactory,
        typeBuilder: Scheduler,
        errorTranslator: AuthErrorMapper,
    ) : super(app) {
        secondDependency = nameBuilder; thirdDependency = emailBuilder; fourthDependency = passwordBuilder; fifthDependency = locationBuilder; sixthDependency = typeBuilder; firstDependency = errorTranslator
    }

    /**
     * Slots two to four hold AdvertFormFields and slot five holds Cache, which matches what
     * buildBoostSection (third and fourth) and buildTopUpSection (fifth) cast to.
     */
    constructor(
        app: Application,
        currencyUtils: CurrencyUtils,
        cardNumberBuilder: AdvertFormFields,
        expiryDateBuilder: AdvertFormFields,
        cvcBuilder: AdvertFormFields,
        amountBuilder: Cache,
        featureManager: FeatureManager,
    ) : super(app) {
        firstDependency = currencyUtils; secondDependency = cardNumberBuilder; thirdDependency = expiryDateBuilder; fourthDependency = cvcBuilder; fifthDependency = amountBuilder; sixthDependency = featureManager
    }

    /**
     * app is the last parameter here. The ListingUiFactory in slot three and the two
     * LabelFormatters in slots five and six are what buildRoomItems, buildBillsAndFees and
     * buildBillsRow cast to.
     */
    constructor(
        currencyUtils: CurrencyUtils,
        dateUtils: DateUtils,
        roomCardBuilder: ListingUiFactory,
        wholePropertyRentSplitValidator: RentSplitValidator,
        billsBuilder: LabelFormatter,
        agentFeesBuilder: LabelFormatter,
        app: Application,
    ) : super(app) {
        firstDependency = currencyUtils; secondDependency = dateUtils; thirdDependency = roomCardBuilder; fourthDependency = wholePropertyRentSplitValidator; fifthDependency = billsBuilder; sixthDependency = agentFeesBuilder
    }

    /**
     * Leaves sixthDependency null, so on this instance loadContentAsync's LoadingStateMarker and
     * EmptyState branches throw until another branch has stored a UiNode. FeatureManager in slot
     * two and AdvertDisplayHelper in slot five serve buildToolbarItems and buildPlaceholderItems.
     */
    constructor(
        app: Application,
        googleApiUtil: FeatureManager,
        errorTranslator: AuthErrorMapper,
        idGenerator: Backoff,
        featureManager: FeatureManager,
        advertUtils: AdvertDisplayHelper,
    ) : super(app) {
        secondDependency = googleApiUtil; firstDependency = errorTranslator; thirdDependency = idGenerator; fourthDependency = featureManager; fifthDependency = advertUtils
    }

    /**
     * SessionManager2 in the sixth slot is what isUpgradeEligible falls back on when the session
     * itself is not premium.
     */
    constructor(
        app: Application,
        featureManager: FeatureManager,
        boostsConfirmationBuilder: AdvertFormViewModel,
        boostsBuilder: Coordinator,
        advertUtils: AdvertDisplayHelper,
        dateUtils: DateUtils,
        sessionManager: SessionManager2,
    ) : super(app) {
        firstDependency = featureManager; secondDependency = boostsConfirmationBuilder; thirdDependency = boostsBuilder; fourthDependency = advertUtils; fifthDependency = dateUtils; sixthDependency = sessionManager
    }

    /**
     * Assembles the populated listings page: toolbar, the per-advert blocks produced by
     * ParallelLoader, then a trailing spacer. Paging is enabled, and state.hasMore tells the
     * scaffold whether more pages can follow.
     */
    suspend fun buildListingsAsync(state: DraftState, adverts: ArrayList<AbstractAd>): UiNode {
        val keyFactory = UiNode.KEY_FACTORY
        val toolbarItems = buildToolbarItems(state)
        val items = buildList<Any> {
            // Every advert is converted up front so that ListingsBlock receives the full thumbnail
            // list along with the state.
            val thumbnails = adverts.map { it.toThumbnail() }
            // mapAll yields one list of items per advert; flatten joins them into a single flat
            // item list.
            addAll(ParallelLoader.mapAll(adverts, ListingsBlock(this@ListingSectionsBuilder, thumbnails, state, null)).flatten())
            // The ListEndKey spacer marks the list end; the EmptyState branch of loadContentAsync
            // finds it by key and swaps in a progress row.
            add(AdvertViewModelBase.spaceItem(ListEndKey))
        }
        return FlagResolver.newTopBarScaffold(keyFactory, toolbarItems, items, null, state.focusKey, null, PagingState(12, true, state.hasMore), state.isRefreshing, 308)
    }

    /**
     * Chooses the screen from state.mode, stores the result in sixthDependency, and returns it.
     * The LoadingStateMarker and EmptyState branches patch that stored node instead of rebuilding,
     * so they need an earlier call to have produced a UiNode.
     */
    suspend fun loadContentAsync(state: DraftState, adverts: ArrayList<AbstractAd>): UiNode {
        val ui: UiNode = when (val loadState = state.mode) {
            is LoadingState2 -> {
                val keyFactory = UiNode.KEY_FACTORY
                val items = buildList<Any> {
                    add(AdvertViewModelBase.smallSpace(this@ListingSectionsBuilder))
                    addAll(buildPlaceholderItems(state, false))
                    add(AdvertViewModelBase.bottomSpace(this@ListingSectionsBuilder))
                }
                FlagResolver.newLoadingScaffold(keyFactory, null, items, null, null, false, null, null, false, false, 508)
            }
            is LoadingStateMarker -> {
                val current = sixthDependency as UiNode? ?: throw UninitializedPropertyAccessException("lateinit property ui has not been initialized")
                UiNode.copyWith(current, null, null, null, PagingState.copyWithLoading(current.paging, true), false, 439)
            }
            is EmptyState -> {
                val loadingItem = LoadingItem(LoadingMoreKey, CircularProgressItem(R.color.orient_to_tower_gray, StrokeWidths.standard, CornerSizes.large, false, false, 24))
                val current = sixthDependency as UiNode? ?: throw UninitializedPropertyAccessException("lateinit property ui has not been initialized")
                // Only items keyed ListEndKey are replaced. If the previous node has none, the
                // list comes back unchanged and no progress row appears.
                val items = current.items.map { if (it.key() is ListEndKey) loadingItem else it }
                val latest = sixthDependency as UiNode? ?: throw UninitializedPropertyAccessException("lateinit property ui has not been initialized")
                UiNode.copyWith(latest, items, loadingItem.key, null, null, false, 501)
            }
            is ErrorState3 -> if (adverts.isNotEmpty()) {
                buildListingsAsync(state, adverts)
            } else {
                val toolbarItems = buildToolbarItems(state)
                val title = getString(R.string.nothing_to_show)
                // The explanation depends on the selected folder; FolderNone and FolderType share
                // the generic text.
                val message = when (state.filters.folder) {
                    is FolderNone, is FolderType -> getString(R.string.saved_ads_all)
                    is ContactedFolder -> getString(R.string.saved_ads_contact)
                    is ShownInterestFolder -> getString(R.string.saved_ads_interest)
                    is HiddenFolder -> getString(R.string.saved_ads_hide)
                }
                // Unlike the signed-out and error pages, this empty page keeps the sort/filter
                // toolbar, so the user can still change filters.
                buildPageWithState(toolbarItems, state, Backoff.messageItem(R.drawable.ic_list, title, null, TextBuilder.styled(message, CenteredTextStyle), false, ComponentFactory.primaryButton(getString(R.string.search), AdvertViewModelBase.actionKey(SearchClickKey)), null, false, false, 0.0f, 0.0f, 2004))
            }
            is SignedOutState -> buildPageWithState(emptyList(), state, Backoff.messageItem(R.drawable.ic_saved_ads_signed_out, getString(R.string.make_app_your_own), getString(R.string.create_account_description), null, false, ComponentFactory.primaryButton(getString(R.string.register), AdvertViewModelBase.actionKey(RegisterClickKey)), ComponentFactory.secondaryButton(getString(R.string.log_in), null, null, false, AdvertViewModelBase.actionKey(LogInClickKey), 14), false, false, 0.0f, 0.0f, 1944))
            is ErrorStateMarker -> {
                // Icon, title and message all come from the error carried by the state, and the
                // Retry action is always offered.
                val error = loadState.error
                buildPageWithState(emptyList(), state, Backoff.messageItem(error.iconRes, error.title, error.message, null, false, ComponentFactory.primaryButton(getString(R.string.retry), AdvertViewModelBase.actionKey(RetryClickKey)), null, false, false, 0.0f, 0.0f, 2008))
            }
        }
        // Caching the node here is what lets the next paging or loading-more state copy it.
        sixthDependency = ui
        return sixthDependency as UiNode? ?: throw UninitializedPropertyAccessException("lateinit property ui has not been initialized")
    }

    /**
     * Builds the top-up amount field and its error text. Validation runs only when
     * textInput.validate is exactly true; null or false shows no error. Bounds are inclusive: 10.0
     * is accepted, and so is maxValue. With useLowerLimit true, "1,250" is read as 1250.0, which
     * exceeds 1000.0 and gives the max-top-up message. "5" gives the minimum message, and a null,
     * blank or non-numeric text gives the empty-amount message.
     */
    fun buildTopUpSection(useLowerLimit: Boolean, currencyCode: String, textInput: TextInputState): List<ListItem> {
        val spaceItem = SpaceItem6(ItemKey.AMOUNT_SPACE, getDimensionPixelSize(R.dimen.margin).toFloat())
        val inputKey = ItemKey.AMOUNT
        val amountBuilder = fifthDependency as Cache
        // The symbol is derived from currencyCode and is shown inside the field, next to the typed
        // amount.
        val currencyUtils = amountBuilder.currencyUtils; val currencySymbol = CurrencyUtils.getCurrencySymbol(currencyCode)
        val amountLabel = amountBuilder.getString(R.string.amount)
        val maxValue = if (useLowerLimit) 1000.0 else 10000.0
        val errorString = if (textInput.validate == true) {
            // Commas are removed before parsing so that grouped input such as "10,000" parses as
            // 10000.0.
            val amount = textInput.text?.replace(",", "")?.toDoubleOrNull()
            val amountError: AmountValidation = when {
                amount == null -> EmptyAmount
                amount < 10.0 -> AmountTooLow
                amount > maxValue -> AmountTooHigh
                else -> ValidAmount
            }
            when (amountError) {
                is EmptyAmount -> amountBuilder.getString(R.string.top_up_amount_cannot_be_empty)
                is AmountTooLow -> amountBuilder.getString(R.string.min_top_up_is, CurrencyUtils.formatCurrencyTwoDecimals(currencyUtils, currencyCode, 10.0))
                is AmountTooHigh -> amountBuilder.getString(R.string.max_top_up_is, CurrencyUtils.formatCurrencyTwoDecimals(currencyUtils, currencyCode, maxValue))
                is ValidAmount -> null
            }
        } else null

        // The error string, if any, is attached to the field itself, and the field keeps the
        // caller's text, enabled, focus and id values.
        return listOf(spaceItem, InputLayoutItem(inputKey, InputField2(amountLabel, textInput.text, textInput.enabled, textInput.focus, errorString, 9, currencySymbol, 8194, 5, null, textInput.id, null, null, null, 2094144)))
    }

    /**
     * Bills and agent-fee selectors side by side, each showing its formatted value when set. Only
     * agent fees can show an error, and only when errors are being shown, the fee is required and
     * it is still null; bills never get an error.
     */
    fun buildBillsAndFees(listing: ListingState) = InputButtonsItem(ButtonBuilder.selectorRow(getString(R.string.bills), listing.bills?.let { (fifthDependency as LabelFormatter).formatBills(it) }, null, 0, 1, false, AdvertViewModelBase.actionKey(BillsKey), 90), ButtonBuilder.selectorRow(getString(R.string.agent_fees), listing.agentFees?.let { (sixthDependency as LabelFormatter).formatAgentFees(it) }, if (listing.formState.showErrors == true && listing.agentFeesRequired && listing.agentFees == null) getString(R.string.agent_fees_cannot_be_empty) else null, 0, 1, false, AdvertViewModelBase.actionKey(AgentFeesKey), 82))

    /**
     * Single bills selector with no error text, formatted through the same fifth-slot
     * LabelFormatter as buildBillsAndFees.
     */
    fun buildBillsRow(listing: ListingState) = ButtonBuilder.selectorField(getString(R.string.bills), false, listing.bills?.let { (fifthDependency as LabelFormatter).formatBills(it) }, null, null, null, null, null, false, false, false, 0.0f, 0.0f, AdvertViewModelBase.actionKey(BillsKey), 32762)

    /**
     * All four conditions must hold: a non-null session, the feature flag, an upgrade available on
     * the advert, and a premium user. The sixth-slot cast is evaluated only when
     * session.isPremium() is false, because || short-circuits.
     */
    fun isUpgradeEligible(session: Session?, advertInfo: AdvertInfo): Boolean = session != null && FeatureFlags.isUpgradeEnabled() && advertInfo.isUpgradeAvailable && (session.isPremium() || (sixthDependency as SessionManager2).isPremiumUser())

    /**
     * A red info icon, with body text chosen by whether the rooms were removed or one room was
     * subtracted.
     */
    fun buildRoomsRemovedInfo(info: RoomsRemovedInfo) = RoomsRemovedInfoItem(IconFactory.tintedIcon(R.drawable.ic_info, R.color.torch_red, null, null, 28), Label.buildBodyText(when (info) {
        is RoomsRemoved -> getString(R.string.rooms_removed_info)
        is OneRoomSubtracted -> getString(R.string.subtracted_one_room)
    }), null, null, null)

    /**
     * A margin spacer, then the expiry and CVC fields paired in one row, built by the third and
     * fourth slot AdvertFormFields.
     */
    fun buildBoostSection(expiryDate: ExpiryDateTextInput, cvc: TextInputState): List<ListItem> = listOf(SpaceItem6(ItemKey.CARD_DETAILS_SPACE, getDimensionPixelSize(R.dimen.margin).toFloat()), AdBlock(ItemKey.CARD_DETAILS, BidPair((thirdDependency as AdvertFormFields).buildExpiryDateField(expiryDate), (fourthDependency as AdvertFormFields).buildCvcField(cvc))))

    /**
     * The count comes from AdvertDisplayHelper for the saved-ads context. Spacers go only between
     * ghosts, so a count of 3 gives ghost, space, ghost, space, ghost, and 0 gives an empty list.
     * Room adverts use a camera icon and others a person outline.
     */
    fun buildPlaceholderItems(state: DraftState, forEmptyState: Boolean): List<Any> = buildList<Any> {
        val count = (fifthDependency as AdvertDisplayHelper).placeholderCount(forEmptyState, Visibility.SAVED_ADS)
        val iconRes = if (state.isRoomAdverts) R.drawable.ic_camera else R.drawable.ic_account_male_outline
        (0 until count).forEach { if (it > 0) add(AdvertViewModelBase.smallSpace(this@ListingSectionsBuilder)); add(AdvertGhostItem2(IconItem(iconRes, R.color.alto_to_blue_charcoal, null, 0f, 0f, Spacing.ICON_SIZE, null, false, null, 4028))) }
    }

    /**
     * Shared layout for the empty, signed-out and error pages: header, message framed by medium
     * spaces, then empty-state placeholders. The list argument becomes the toolbar section, and
     * focus goes to EmptyStateKey.
     */
    fun buildPageWithState(list: List<Any>, state: DraftState, message: EmptyStateItem): UiNode {
        val keyFactory = UiNode.KEY_FACTORY
        val items = buildList<Any> {
            add(AdvertViewModelBase.headerItem(EmptyStateKey))
            add(AdvertViewModelBase.mediumSpace(this@ListingSectionsBuilder))
            add(message)
            add(AdvertViewModelBase.mediumSpace(this@ListingSectionsBuilder))
            add(AdvertViewModelBase.mediumSpace(this@ListingSectionsBuilder))
            addAll(buildPlaceholderItems(state, true))
            add(AdvertViewModelBase.bottomSpace(this@ListingSectionsBuilder))
        }
        return FlagResolver.newTopBarScaffold(keyFactory, list, items, null, EmptyStateKey, null, null, false, 500)
    }

    /**
     * For each room, adds a separator and then a card, all keyed by room id. The first room gets a
     * spacer and later rooms a divider, and titles count from 1, so index 0 is titled as room 1.
     */
    fun buildRoomItems(listing: ListingState, showSuggestedSplit: Boolean): List<Any> = buildList<Any> {
        listing.rooms.mapIndexed { index, room ->
            when (index) {
                0 -> add(AdvertViewModelBase.spaceItem(RoomSpacerKey(room.id)))
                else -> add(AdvertViewModelBase.dividerItem(RoomSpacerKey(room.id)))
            }
            val key = AdvertViewModelBase.actionKey(RoomKey(room.id))
            val roomCardBuilder = thirdDependency as ListingUiFactory
            add(
                when {
                    // A room that cannot be sent yet shows only an "add info" prompt, with no
                    // status, rent or icons.
                    !room.isSendable(showSuggestedSplit) -> RoomCardItem(roomCardBuilder.roomTitle(index + 1, false), null, Label.buildPlainText(roomCardBuilder.getString(R.string.add_info)), false, null, true, null, null, null, Dimens.PADDING, Dimens.PADDING, key)
                    // In suggested-split mode the card shows the suggested rent from
                    // PriceCalculator instead of the room type, period rent and furnished icon. A
                    // null isAvailable counts as unavailable for the status label.
                    showSuggestedSplit -> RoomCardItem(roomCardBuilder.roomTitle(index + 1, false), null, Label.buildPlainText(roomCardBuilder.getString(R.string.edit)), true, roomCardBuilder.statusLabel(room.isAvailable != true, false), true, Label.buildStyledText(roomCardBuilder.getString(R.string.amount_suggested_rent_split, (roomCardBuilder.priceCalculator as PriceCalculator).formatAmount(room.rent, true))), if (room.hasEnsuite == true) roomCardBuilder.ensuiteIcon() else null, null, Dimens.PADDING, Dimens.PADDING, key)
                    else -> RoomCardItem(roomCardBuilder.roomTitle(index + 1, false), roomCardBuilder.roomTypeLabel(room.roomType).takeIf { listing.showsRoomType }, Label.buildPlainText(roomCardBuilder.getString(R.string.edit)), true, roomCardBuilder.statusLabel(room.isAvailable != true, false), true, roomCardBuilder.rentLabel(room.rent, room.rentPeriod, true), if (room.hasEnsuite == true) roomCardBuilder.ensuiteIcon() else null, roomCardBuilder.furnishedIcon(room.isFurnished == true), Dimens.PADDING, Dimens.PADDING, key)
                }
            )
        }
    }

    /**
     * Sort and filter buttons are always present. The filter icon switches to its active variant
     * when filters apply, and the map button appears only for room adverts with the second-slot
     * FeatureManager reporting the map enabled. Small spaces and a divider frame the button group.
     */
    fun buildToolbarItems(state: DraftState): List<Any> = buildList<Any> {
        add(AdvertViewModelBase.smallSpace(this@ListingSectionsBuilder))
        val buttons = buildList {
            add(ComponentFactory.toolbarButton(ButtonState.Companion, getString(R.string.sort), 0, IconFactory.createIcon(R.drawable.ic_sort, 0f, 0f, false, null, false, null, 126), null, false, false, false, 0, AdvertViewModelBase.actionKey(SortClickKey), 986))
            add(ComponentFactory.toolbarButton(ButtonState.Companion, getString(R.string.filter), 0, if (state.filters.isActive) IconItem(R.drawable.ic_filter_active, null, null, 0f, 0f, null, null, false, null, 1420) else IconFactory.createIcon(R.drawable.ic_filter, 0f, 0f, false, null, false, null, 126), null, false, false, false, 0, AdvertViewModelBase.actionKey(FilterClickKey), 986))
            if (state.isRoomAdverts && (secondDependency as FeatureManager).isMapEnabled()) {
                add(ComponentFactory.toolbarButton(ButtonState.Companion, getString(R.string.map), 0, IconFactory.createIcon(R.drawable.ic_map, 0f, 0f, false, null, false, null, 126), null, false, false, false, 0, AdvertViewModelBase.actionKey(MapClickKey), 986))
            }
        }
        add(ListItemGroup(buttons))
        add(AdvertViewModelBase.smallSpace(this@ListingSectionsBuilder))
        add(AdvertViewModelBase.divider())
    }

    /**
     * A back arrow when showBack is true, otherwise a close icon; both send ConfirmationCloseKey.
     */
    fun buildConfirmationToolbar(showBack: Boolean) = PriceCalculatorHeader.create(getString(R.string.confirmation), null, if (showBack) R.drawable.ic_back else R.drawable.ic_close, null, null, null, null, AdvertViewModelBase.actionKey(ConfirmationCloseKey), 250)
    /**
     * The short title "rooms" is used when isShort is true, otherwise "rooms for rent".
     */
    fun buildRoomsTitle(isShort: Boolean) = PriceCalculatorHeader.create(when {
        isShort -> getString(R.string.rooms)
        else -> getString(R.string.rooms_for_rent)
    }, null, null, null, null, null, null, AdvertViewModelBase.actionKey(RoomsToolbarKey), 254)

    companion object {
        @JvmStatic
        fun isAdvertEligible(session: Session?, advertInfo: AdvertInfo): Boolean {
            if (session == null) return false
            val isNotRestricted = !session.isRestricted()
            val isBoostable = advertInfo.isBoostable
            val hasFreeCredits = session.freeBoostCount() > 0 || session.freeUpgradeCount() > 0
            return isNotRestricted && (isBoostable || advertInfo.isUpgradeable || hasFreeCredits)
        }

        @JvmStatic
        fun createLabel(text: String) = Label.buildStyledText(text)

        // Bit 2 drops firstText and bit 4 drops secondText.
        @JvmStatic
        fun translateError(viewModel: ListingSectionsBuilder, error: Throwable, firstText: String?, secondText: String?, defaultsMask: Int) = (viewModel.firstDependency as AuthErrorMapper).toErrorState(error, if ((defaultsMask and 4) != 0) null else secondText, if ((defaultsMask and 2) != 0) null else firstText)
    }
}
