/*
 * Builds and drives the UI state of three screens from one class: an extra listings purchase
 * sheet, the main activity's launch routing and the post advert landing screen. Each constructor
 * sets handlerType and fills the shared Any-typed slots with that screen's dependencies. Each
 * method casts the slots back to the types its screen uses, so it works only on the handler type
 * that stored those types. The sheet moves from reloadProducts through refreshProducts to
 * showOffer or an error state. Each of those steps writes the draft's state and calls renderSheet,
 * which publishes a SheetUiState through setState. The landing screen is rendered by renderLanding
 * from its draft, and handleIntent turns a main activity Intent into a navigation event, gated by
 * a LaunchState flag it clears.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope as HandlerScope
import android.app.Application
import androidx.lifecycle.SavedStateHandle as SavedState
import android.content.Intent

import com.ralletix.spareroomuk.R

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * One handler shared by three screens, chosen by [handlerType]:
 * 0 is the extra listings sheet, 1 the main activity and 2 the post advert landing screen.
 * The dependency fields hold a different object for each screen.
 */
class AdvertHandler : BaseHandler {
    /**
     * Set once by whichever constructor was called and never changed afterwards. refresh and the
     * draft getter branch on it directly, while the other methods rely on their slot casts
     * matching this value.
     */
    val handlerType: Int

    // Email utils (0) or screen builder (1, 2)
    val builder: Any

    // Sheet builder (0), session dao (1) or currency utils (2)
    val sheetBuilderOrSessionDao: Any

    // Billing helper (0), country manager (1) or listing quotas helper (2)
    val billingOrCountryHelper: Any

    // Connectivity checker (0), session manager (1) or reviews dao (2)
    val connectivityOrSessionHelper: Any

    // Sheet draft (0) or session manager (1, 2)
    lateinit var draftOrSessionManager: Any

    // Purchase state (0), onboarding dao (1) or draft advert state dao (2)
    val stateOrOnboardingDao: Any

    // Observable state (0), notifications permission (1) or draft advert dao (2)
    val liveDataOrDao: Any

    // Observable state (0), events dao (1) or landing draft (2)
    lateinit var landingDraftOrEventsDao: Any

    /**
     * The JvmName gives the property getter a different JVM name, because the default getter name
     * would have the same signature as the getHandlerName override below.
     */
    @get:JvmName("handlerNameValue")
    val handlerName: String

    /**
     * Returns the screen name that each constructor stores, for example MainActivityHandler for
     * handler type 1.
     */
    override fun getHandlerName(): String = handlerName

    // In-app products handler (0, 2) or launch state (1)
    val productsHandlerOrSavedState: Any

    /**
     * Sheet constructor, type 0. It passes a new SourceLiveData(0) to the private constructor, so
     * one instance serves both as the base class's state source and as an argument to the saved
     * state observer started there.
     */
    constructor(
        scope: HandlerScope,
        savedStateHandle: SavedState,
        inAppProductsHandlerDeps: InAppProductsHandlerDeps,
        emailUtils: FeatureManager,
        builder: ExtraListingsSheetBuilder
    ) : this(scope, savedStateHandle, inAppProductsHandlerDeps, emailUtils, builder, SourceLiveData(0))

    /**
     * Fills the slots for the sheet. liveDataOrDao and a second SourceLiveData are created here
     * and handed to the InAppProductsHandler. The second one is also kept in
     * landingDraftOrEventsDao, so the products handler and this class share both objects.
     */
    private constructor(
        scope: HandlerScope,
        savedStateHandle: SavedState,
        inAppProductsHandlerDeps: InAppProductsHandlerDeps,
        emailUtils: FeatureManager,
        builder: ExtraListingsSheetBuilder,
        mediatorLiveData: SourceLiveData
    ) : super(mediatorLiveData, scope = scope) {
        handlerType = 0
        this.builder = emailUtils
        sheetBuilderOrSessionDao = builder
        billingOrCountryHelper = inAppProductsHandlerDeps.billingHelper
        connectivityOrSessionHelper = inAppProductsHandlerDeps.connectivityChecker
        handlerName = "ExtraListingsSheetHandler"
        stateOrOnboardingDao = PurchaseState()
        liveDataOrDao = SourceLiveData(0)
        // Kept in a local so that the same instance goes both into the slot and into the products
        // handler.
        val pendingState = SourceLiveData(1)
        landingDraftOrEventsDao = pendingState
        // Created after liveDataOrDao is assigned, because the cast on its third argument reads
        // that field.
        productsHandlerOrSavedState = InAppProductsHandler(
            scope,
            inAppProductsHandlerDeps,
            liveDataOrDao as SourceLiveData,
            pendingState
        )
        // Started last, after every field set here has been assigned. It observes savedStateHandle
        // together with the same SourceLiveData that was passed to the base class.
        launchJob(SavedStateObserver(savedStateHandle, this, mediatorLiveData, null, 6))
    }

    /**
     * Landing constructor, type 2. The initial state already carries a top bar: buildTopBar is
     * told whether the saved state holds PostAdvertLandingArgs under the key args. renderLanding
     * later rebuilds the top bar from draft.hasArgs.
     */
    constructor(
        scope: HandlerScope,
        savedStateHandle: SavedState,
        inAppProductsHandlerDeps: InAppProductsHandlerDeps,
        builder: PostAdvertLandingBuilder,
        currencyUtils: CurrencyUtils,
        listingQuotasHelper: ListingQuotasHelper,
        reviewsDao: ReviewsDao,
        sessionManager: SessionManager,
        draftAdvertStateDao: DraftAdvertStateDao,
        draftAdvertDao: DraftAdvertDao
    ) : super(
        UiStateHolder(
            LandingUiState(
                ScreenState.create(
                    topBar = builder.buildTopBar(
                        (savedStateHandle.get<Any>("args") as PostAdvertLandingArgs?) != null
                    )
                )
            )
        ),
        scope = scope
    ) {
        handlerType = 2
        this.builder = builder
        sheetBuilderOrSessionDao = currencyUtils
        billingOrCountryHelper = listingQuotasHelper
        connectivityOrSessionHelper = reviewsDao
        draftOrSessionManager = sessionManager
        stateOrOnboardingDao = draftAdvertStateDao
        liveDataOrDao = draftAdvertDao
        handlerName = "PostAdvertLandingHandler"
        // Uses the two-argument InAppProductsHandler constructor, whereas the sheet also passes
        // its two SourceLiveData objects.
        productsHandlerOrSavedState = InAppProductsHandler(scope, inAppProductsHandlerDeps)
        // Starts the landing initializer as a coroutine through the companion launchSafe, once the
        // slots assigned in this constructor are set.
        launchSafe(this, LandingInitializer(this, savedStateHandle, null, 29))
    }

    /**
     * Main activity constructor, type 1. It restores the LaunchState saved under savedDraft, or
     * creates one that may still handle a launch. It then writes the state back under the same
     * key.
     */
    constructor(
        scope: HandlerScope,
        savedStateHandle: SavedState,
        builder: MainActivityBuilder,
        sessionDao: SessionDao,
        countryManager: CountryManager,
        sessionManager: SessionManager,
        featureManager: FeatureManager,
        onboardingDao: OnboardingDao,
        notificationsPermission: NotificationsPermission,
        eventsDao: FeatureManager
    ) : super(UiStateHolder(), scope = scope) {
        handlerType = 1
        this.builder = builder
        sheetBuilderOrSessionDao = sessionDao
        billingOrCountryHelper = countryManager
        connectivityOrSessionHelper = sessionManager
        draftOrSessionManager = featureManager
        stateOrOnboardingDao = onboardingDao
        liveDataOrDao = notificationsPermission
        landingDraftOrEventsDao = eventsDao
        handlerName = "MainActivityHandler"
        // After a recreation, the saved state may already hold a LaunchState whose canHandleLaunch
        // is false. In that case handleIntent ignores any intent it receives.
        var savedDraft = savedStateHandle.get<Any>("savedDraft") as LaunchState?
        if (savedDraft == null) {
            savedDraft = LaunchState()
            // A brand new state allows a launch to be routed; handleIntent clears this flag once
            // it finds a matching session.
            savedDraft.canHandleLaunch = true
        }
        productsHandlerOrSavedState = savedDraft
        // Stores the object under the key even when it was just created, so a later construction
        // with this saved state takes the restore path above.
        savedStateHandle.set("savedDraft", productsHandlerOrSavedState)
    }

    /**
     * Builds the sheet screen from the draft's state and publishes it as a SheetUiState. The
     * loading, error, offer and packages states build their top bar here, and its navigation click
     * sends CloseSheetAction. Every state takes its title from draft.title(), and only the offer
     * and quota states add a bottom bar. Both slots are cast, so calling this on any handler whose
     * slots hold other types throws ClassCastException.
     */
    fun renderSheet() {
        val draft = draftOrSessionManager as ExtraListingsDraft
        val sheetBuilder = sheetBuilderOrSessionDao as ExtraListingsSheetBuilder
        val screenState = when (val state = draft.state) {
            is SheetLoading -> {
                // Loading shows one animated placeholder with two large spaces above and below it,
                // and no bottom bar.
                val loadingBuilder: BaseBuilder = sheetBuilder.loadingBuilder
                ScreenState.create(
                    topBar = TopBarFactory.create(
                        loadingBuilder.string(R.string.action_required),
                        onNavigationClick = UiBuilder.click(CloseSheetAction)
                    ),
                    content = buildList {
                        add(UiBuilder.spaceLarge(loadingBuilder))
                        add(UiBuilder.spaceLarge(loadingBuilder))
                        add(
                            PlaceholderItem(
                                R.color.dust_grey_to_tower_grey,
                                PlaceholderWidth.FILL,
                                PlaceholderHeight.LARGE,
                                animated = true
                            )
                        )
                        add(UiBuilder.spaceLarge(loadingBuilder))
                        add(UiBuilder.spaceLarge(loadingBuilder))
                    },
                    title = draft.title()
                )
            }

            is SheetError -> {
                // Login status is checked before the error is used. A signed-out user sees the
                // register and log in card whatever error was mapped. Only a signed-in user sees
                // the error's icon, title and message with a retry button.
                val error = state.error
                val errorBuilder = sheetBuilder.errorBuilder
                if (!errorBuilder.session.isLoggedIn()) {
                    val title = draft.title()
                    ScreenState.create(
                        topBar = TopBarFactory.create(
                            errorBuilder.string(R.string.action_required),
                            onNavigationClick = UiBuilder.click(CloseSheetAction)
                        ),
                        content = buildList {
                            add(UiBuilder.spaceLarge(errorBuilder))
                            add(UiBuilder.spaceLarge(errorBuilder))
                            add(
                                MessageCard.create(
                                    R.drawable.ic_upgrade,
                                    errorBuilder.string(R.string.make_app_your_own),
                                    errorBuilder.string(R.string.create_account_description),
                                    primaryButton = Buttons.primary(
                                        errorBuilder.string(R.string.register),
                                        UiBuilder.click(RegisterAction.REGISTER)
                                    ),
                                    secondaryButton = Buttons.secondary(
                                        errorBuilder.string(R.string.log_in),
                                        onClick = UiBuilder.click(LogInAction)
                                    )
                                )
                            )
                            add(UiBuilder.spaceLarge(errorBuilder))
                            add(UiBuilder.spaceLarge(errorBuilder))
                        },
                        title = title
                    )
                } else {
                    val title = draft.title()
                    ScreenState.create(
                        topBar = TopBarFactory.create(
                            errorBuilder.string(R.string.action_required),
                            onNavigationClick = UiBuilder.click(CloseSheetAction)
                        ),
                        content = buildList {
                            add(UiBuilder.spaceLarge(errorBuilder))
                            add(UiBuilder.spaceLarge(errorBuilder))
                            val errorTitle = error.title
                            val retryButton = Buttons.primary(
                                errorBuilder.string(R.string.retry),
                                UiBuilder.click(RetryAction)
                            )
                            add(
                                MessageCard.create(
                                    error.icon,
                                    errorTitle,
                                    error.message,
                                    primaryButton = retryButton
                                )
                            )
                            add(UiBuilder.spaceLarge(errorBuilder))
                            add(UiBuilder.spaceLarge(errorBuilder))
                        },
                        title = title
                    )
                }
            }

            is SheetOffer -> {
                // The offer state needs a selected package, a signed-in user and an extra listings
                // expiry. Each is read with !!, so a null throws NullPointerException.
                // refreshProducts sets the selected package before it calls showOffer.
                val mode = draft.mode
                val offerBuilder = sheetBuilder.offerBuilder
                ScreenState.create(
                    topBar = TopBarFactory.create(
                        offerBuilder.string(R.string.action_required),
                        onNavigationClick = UiBuilder.click(CloseSheetAction)
                    ),
                    content = buildList {
                        add(UiBuilder.spaceMedium(offerBuilder))
                        // The when is an expression without else, so the mode's type allows only
                        // PostMode and ReactivateMode. Both messages end with the discount
                        // sentence, joined by a single space.
                        val message = when (mode) {
                            is PostMode -> offerBuilder.string(R.string.extra_listings_required_post) +
                                " " + offerBuilder.string(R.string.discount_available)

                            is ReactivateMode -> offerBuilder.string(R.string.extra_listings_required_reactivate) +
                                " " + offerBuilder.string(R.string.discount_available)
                        }
                        add(TextItemDefaults.paragraph.copy(text = message))
                        add(UiBuilder.spaceMedium(offerBuilder))
                        val rowTitle = offerBuilder.string(R.string.extra_listings)
                        val selectedPackage = draft.selectedPackage!!
                        val count = selectedPackage.count
                        val countLabel = ResourceUtils.quantityString(
                            offerBuilder.application as Application,
                            R.plurals.extra_listings,
                            count
                        )
                        val priceText = offerBuilder.currencyUtils.formatPrice(
                            selectedPackage.currency,
                            selectedPackage.price
                        )
                        // The row value is a three-part string: count, plural label and total
                        // price. annotateLast recolours the last part, and tapping the row sends
                        // ShowPackagesAction.
                        add(
                            RowItem3.create(
                                rowTitle,
                                value = StyledText.annotateLast(
                                    offerBuilder.string(R.string.three_values_last_annotated, count, countLabel, priceText),
                                    offerBuilder.color(R.color.dust_grey_to_tower_grey),
                                    HighlightStyle
                                ),
                                showChevron = true,
                                onClick = UiBuilder.click(ShowPackagesAction)
                            )
                        )
                        add(UiBuilder.spaceSmall(offerBuilder))
                        val user = offerBuilder.sessionManager.user!!
                        val expiry = user.extraListingsExpiry()!!
                        val dateFormatter = offerBuilder.dateFormatter
                        // The expiry is converted with DateFormatter.toDate before it is formatted
                        // into the expiry paragraph.
                        val expiryText = dateFormatter.format(DateFormatter.toDate(expiry))
                        add(
                            TextItemDefaults.paragraph.copy(
                                text = offerBuilder.string(R.string.extra_listings_expiry, expiryText)
                            )
                        )
                        add(UiBuilder.spaceMedium(offerBuilder))
                    },
                    bottomBar = buildList {
                        add(UiBuilder.divider())
                        add(UiBuilder.spaceXSmall(offerBuilder))
                        // Buy now is enabled only when canPurchase is true. refreshProducts sets
                        // it when at least one loaded package is purchasable.
                        add(
                            Buttons.filled(
                                offerBuilder.string(R.string.buy_now),
                                draft.canPurchase,
                                onClick = UiBuilder.click(BuyNowAction)
                            )
                        )
                        add(UiBuilder.spaceXSmall(offerBuilder))
                    },
                    title = draft.title()
                )
            }

            is SheetPackages, is SheetPackagesModal -> {
                val packagesBuilder = sheetBuilder.packagesBuilder
                // The modal variant shows a close icon and the other variant shows a back icon,
                // but both send CloseSheetAction.
                val topBar = TopBarFactory.create(
                    packagesBuilder.string(R.string.extra_listings),
                    if (draft.state is SheetPackagesModal) R.drawable.ic_close else R.drawable.ic_back,
                    onNavigationClick = UiBuilder.click(CloseSheetAction)
                )
                // Both packages and selectedPackage must be set before this state is rendered. The
                // list also needs an entry with count 1, or first throws NoSuchElementException.
                val packages = draft.packages!!
                // The single listing package's price is the base for the saving shown on the others
                val singlePackage = packages.first { it.count == 1 }
                val selectedPackage = draft.selectedPackage!!
                val rows = packages.map { product ->
                    val unitPrice = product.price / product.count
                    // The saving is how much cheaper each listing in the bundle is than the single
                    // listing price. It is rounded half up to two decimals and turned into a whole
                    // percentage. Example: with a single price of 10.0 and a five-listing package
                    // at 40.0, unitPrice is 8.0, 1 - 0.8 gives 0.2, which scales to 0.20, and
                    // times 100 gives 20. The single package itself gives 0.
                    val saving = (BigDecimal(1 - unitPrice / singlePackage.price)
                        .setScale(2, RoundingMode.HALF_UP)
                        .toDouble() * 100).toInt()
                    val currencyUtils = packagesBuilder.currencyUtils
                    val unitPriceText = currencyUtils.formatPrice(product.currency, unitPrice)
                    val countLabel = ResourceUtils.quantityString(
                        packagesBuilder.application as Application,
                        R.plurals.extra_listings,
                        product.count
                    )
                    val totalPriceText = currencyUtils.formatPrice(product.currency, product.price)
                    val label = StyledText.annotateLast(
                        packagesBuilder.string(
                            R.string.three_values_last_annotated,
                            product.count,
                            countLabel,
                            totalPriceText
                        ),
                        packagesBuilder.color(R.color.dust_grey_to_tower_grey),
                        HighlightStyle
                    )
                    // Only a positive saving adds the save text. The single package (0) and any
                    // bundle that costs more per listing than the single one (negative) show just
                    // the per-listing price.
                    val priceText = when (saving > 0) {
                        true -> packagesBuilder.string(R.string.value_each_save, unitPriceText, saving.toString())
                        false -> packagesBuilder.string(R.string.value_each, unitPriceText)
                    }
                    // A row is checked when its id equals the selected package's id. Each row's
                    // click carries that row's own product id.
                    SelectableRow.create(
                        subtitle = priceText,
                        showRadio = true,
                        title = label,
                        isSelected = selectedPackage.id == product.id,
                        onClick = UiBuilder.click(SelectPackageAction(product.id))
                    )
                }
                ScreenState.create(topBar = topBar, content = rows, title = draft.title())
            }

            is SheetQuotas -> {
                // Quota messages come from a two-by-three grid. The mode picks the post or
                // reactivate wording, and the user picks the case. requiresSupport is tested
                // before isUpgraded, so an upgraded user who requires support still gets the
                // contact support variant.
                val mode = draft.mode
                val quotasBuilder = sheetBuilder.quotasBuilder
                val sessionManager = quotasBuilder.sessionManager
                val user = sessionManager.user!!
                val isUpgraded = sessionManager.isUpgraded()
                val requiresSupport = user.requiresSupport()
                when (mode) {
                    is PostMode -> {
                        // The support variant has two bottom buttons, contact support and dismiss.
                        // The other two variants each have a single buy listing or upgrade button.
                        if (requiresSupport) {
                            ScreenState.create(
                                topBar = quotasBuilder.quotasTopBar(),
                                content = buildList {
                                    add(UiBuilder.spaceMedium(quotasBuilder))
                                    add(quotasBuilder.quotasHeader())
                                    add(UiBuilder.spaceXSmall(quotasBuilder))
                                    add(
                                        OfferSheetBuilder.message(
                                            quotasBuilder.string(
                                                R.string.quotas_post_contact_support,
                                                quotasBuilder.quotaLimitText()
                                            )
                                        )
                                    )
                                    add(UiBuilder.spaceMedium(quotasBuilder))
                                },
                                bottomBar = buildList {
                                    add(UiBuilder.divider())
                                    add(quotasBuilder.contactSupportButton())
                                    add(quotasBuilder.dismissButton())
                                },
                                title = draft.title()
                            )
                        } else if (isUpgraded) {
                            // Upgraded users who do not require support are offered a listing to
                            // buy.
                            ScreenState.create(
                                topBar = quotasBuilder.quotasTopBar(),
                                content = buildList {
                                    add(UiBuilder.spaceMedium(quotasBuilder))
                                    add(quotasBuilder.quotasHeader())
                                    add(UiBuilder.spaceXSmall(quotasBuilder))
                                    add(
                                        OfferSheetBuilder.message(
                                            quotasBuilder.string(
                                                R.string.quotas_post_buy_listing,
                                                quotasBuilder.quotaLimitText()
                                            )
                                        )
                                    )
                                    add(UiBuilder.spaceMedium(quotasBuilder))
                                },
                                bottomBar = buildList {
                                    add(UiBuilder.divider())
                                    add(quotasBuilder.buyListingButton())
                                },
                                title = draft.title()
                            )
                        } else {
                            // All remaining users are offered an upgrade.
                            ScreenState.create(
                                topBar = quotasBuilder.quotasTopBar(),
                                content = buildList {
                                    add(UiBuilder.spaceMedium(quotasBuilder))
                                    add(quotasBuilder.quotasHeader())
                                    add(UiBuilder.spaceXSmall(quotasBuilder))
                                    add(
                                        OfferSheetBuilder.message(
                                            quotasBuilder.string(
                                                R.string.quotas_post_upgrade,
                                                quotasBuilder.quotaLimitText()
                                            )
                                        )
                                    )
                                    add(UiBuilder.spaceMedium(quotasBuilder))
                                },
                                bottomBar = buildList {
                                    add(UiBuilder.divider())
                                    add(quotasBuilder.upgradeButton())
                                },
                                title = draft.title()
                            )
                        }
                    }

                    is ReactivateMode -> {
                        // The same three cases as PostMode, differing only in the reactivate
                        // strings.
                        if (requiresSupport) {
                            ScreenState.create(
                                topBar = quotasBuilder.quotasTopBar(),
                                content = buildList {
                                    add(UiBuilder.spaceMedium(quotasBuilder))
                                    add(quotasBuilder.quotasHeader())
                                    add(UiBuilder.spaceXSmall(quotasBuilder))
                                    add(
                                        OfferSheetBuilder.message(
                                            quotasBuilder.string(
                                                R.string.quotas_reactivate_contact_support,
                                                quotasBuilder.quotaLimitText()
                                            )
                                        )
                                    )
                                    add(UiBuilder.spaceMedium(quotasBuilder))
                                },
                                bottomBar = buildList {
                                    add(UiBuilder.divider())
                                    add(quotasBuilder.contactSupportButton())
                                    add(quotasBuilder.dismissButton())
                                },
                                title = draft.title()
                            )
                        } else if (isUpgraded) {
                            ScreenState.create(
                                topBar = quotasBuilder.quotasTopBar(),
                                content = buildList {
                                    add(UiBuilder.spaceMedium(quotasBuilder))
                                    add(quotasBuilder.quotasHeader())
                                    add(UiBuilder.spaceXSmall(quotasBuilder))
                                    add(
                                        OfferSheetBuilder.message(
                                            quotasBuilder.string(
                                                R.string.quotas_reactivate_buy_listing,
                                                quotasBuilder.quotaLimitText()
                                            )
                                        )
                                    )
                                    add(UiBuilder.spaceMedium(quotasBuilder))
                                },
                                bottomBar = buildList {
                                    add(UiBuilder.divider())
                                    add(quotasBuilder.buyListingButton())
                                },
                                title = draft.title()
                            )
                        } else {
                            ScreenState.create(
                                topBar = quotasBuilder.quotasTopBar(),
                                content = buildList {
                                    add(UiBuilder.spaceMedium(quotasBuilder))
                                    add(quotasBuilder.quotasHeader())
                                    add(UiBuilder.spaceXSmall(quotasBuilder))
                                    add(
                                        OfferSheetBuilder.message(
                                            quotasBuilder.string(
                                                R.string.quotas_reactivate_upgrade,
                                                quotasBuilder.quotaLimitText()
                                            )
                                        )
                                    )
                                    add(UiBuilder.spaceMedium(quotasBuilder))
                                },
                                bottomBar = buildList {
                                    add(UiBuilder.divider())
                                    add(quotasBuilder.upgradeButton())
                                },
                                title = draft.title()
                            )
                        }
                    }
                }
            }
        }
        // Every branch yields a complete ScreenState, so the sheet is republished in full on each
        // call rather than patched.
        setState(SheetUiState(screenState))
    }

    /**
     * Builds the whole landing screen from the landing draft and publishes it as a LandingUiState.
     * Sections are appended in a fixed order: the intro with the three advert type cards, the
     * drafts section when any draft exists, the FAQ list, the reviews carousel when reviews exist,
     * and a final medium space. Like renderSheet, it relies on slot casts that hold for handler
     * type 2.
     */
    fun renderLanding() {
        val draft = landingDraftOrEventsDao as LandingDraft
        val landingBuilder = builder as PostAdvertLandingBuilder
        val topBar = landingBuilder.buildTopBar(draft.hasArgs)
        val content = buildList {
            addAll(buildList {
                add(UiBuilder.spaceMedium(landingBuilder))
                add(
                    TextItemDefaults.paragraph.copy(
                        annotatedText = StyledText.highlighted(
                            landingBuilder.string(
                                R.string.post_ad_description,
                                landingBuilder.string(R.string.app_name)
                            ),
                            HighlightStyle
                        )
                    )
                )
                add(UiBuilder.spaceMedium(landingBuilder))

                val roomAction = AdvertTypeAction(RoomOfferedType())
                val roomTitle = landingBuilder.string(R.string.room_ad)
                val roomDescription = landingBuilder.string(R.string.room_ad_desc)
                val featureManager = landingBuilder.featureManager
                // For each card, exactly one of price and promoPrice is non-null. takeUnless keeps
                // the label when promo pricing is off, takeIf keeps it when promo pricing is on,
                // and the card receives both values.
                val roomPrice = landingBuilder.offeredPriceLabel().takeUnless { featureManager.isPromoPriceEnabled() }
                val roomPromoPrice = landingBuilder.offeredPriceLabel().takeIf { featureManager.isPromoPriceEnabled() }
                val padding = Dimens.cardPadding
                add(
                    TextItem.optionCard(
                        roomAction,
                        R.drawable.ic_double_bed,
                        roomTitle,
                        roomDescription,
                        promoPrice = roomPromoPrice,
                        price = roomPrice,
                        startPadding = padding,
                        endPadding = padding,
                        onClick = UiBuilder.click(AdvertTypeAction(RoomOfferedType()))
                    )
                )
                add(UiBuilder.spaceXSmall(landingBuilder))

                // WholePropertyType is created with null both here and for the draft lookup below.
                val propertyAction = AdvertTypeAction(WholePropertyType(null))
                val propertyTitle = landingBuilder.string(R.string.whole_property_ad)
                val propertyDescription = landingBuilder.string(R.string.whole_property_ad_desc)
                val propertyPrice = landingBuilder.offeredPriceLabel().takeUnless { featureManager.isPromoPriceEnabled() }
                val propertyPromoPrice = landingBuilder.offeredPriceLabel().takeIf { featureManager.isPromoPriceEnabled() }
                add(
                    TextItem.optionCard(
                        propertyAction,
                        R.drawable.ic_whole_property,
                        propertyTitle,
                        propertyDescription,
                        promoPrice = propertyPromoPrice,
                        price = propertyPrice,
                        startPadding = padding,
                        endPadding = padding,
                        onClick = UiBuilder.click(AdvertTypeAction(WholePropertyType(null)))
                    )
                )
                add(UiBuilder.spaceXSmall(landingBuilder))

                val wantedAction = AdvertTypeAction(RoomWantedType())
                val wantedTitle = landingBuilder.string(R.string.room_wanted_ad)
                val wantedDescription = landingBuilder.string(R.string.room_wanted_ad_desc)
                // The wanted card uses wantedPriceLabel, while the two offered cards use
                // offeredPriceLabel, with the same promo split.
                val wantedPrice = landingBuilder.wantedPriceLabel().takeUnless { featureManager.isPromoPriceEnabled() }
                val wantedPromoPrice = landingBuilder.wantedPriceLabel().takeIf { featureManager.isPromoPriceEnabled() }
                add(
                    TextItem.optionCard(
                        wantedAction,
                        R.drawable.ic_account_male_outline,
                        wantedTitle,
                        wantedDescription,
                        promoPrice = wantedPromoPrice,
                        price = wantedPrice,
                        startPadding = padding,
                        endPadding = padding,
                        onClick = UiBuilder.click(AdvertTypeAction(RoomWantedType()))
                    )
                )
            })

            val draftsProvider = landingBuilder.draftsProvider
            // Looks up at most one draft per advert type, in the same order as the cards above, so
            // drafts holds zero to three entries.
            val drafts = buildList {
                val roomDraft = draftsProvider.draftFor(RoomOfferedType())
                if (roomDraft != null) {
                    add(roomDraft)
                }
                val propertyDraft = draftsProvider.draftFor(WholePropertyType(null))
                if (propertyDraft != null) {
                    add(propertyDraft)
                }
                val wantedDraft = draftsProvider.draftFor(RoomWantedType())
                if (wantedDraft != null) {
                    add(wantedDraft)
                }
            }
            // With no drafts, the whole section is left out rather than shown as an empty header.
            val draftsSection = if (drafts.isEmpty()) {
                null
            } else {
                buildList<Any> {
                    add(UiBuilder.spaceLarge(landingBuilder))
                    add(UiBuilder.spaceXSmall(landingBuilder))
                    val cardBuilder = landingBuilder.draftCardBuilder
                    // Two or three drafts get the plural header and a carousel of cards with zero
                    // padding. A single draft gets the singular header and one card padded with
                    // Dimens.cardPadding on both sides, like the option cards.
                    if (drafts.size != 1) {
                        add(
                            SectionHeader2.create(
                                landingBuilder.string(R.string.complete_your_adverts),
                                landingBuilder.string(R.string.drafts_in_progress),
                                landingBuilder.string(R.string.few_more_taps_to_complete_adverts)
                            )
                        )
                        add(UiBuilder.spaceLarge(landingBuilder))
                        add(CarouselItem(drafts.map { cardBuilder.draftCard(it, 0.0F, 0.0F) }))
                    } else {
                        add(
                            SectionHeader2.create(
                                landingBuilder.string(R.string.complete_your_advert),
                                landingBuilder.string(R.string.draft_in_progress),
                                landingBuilder.string(R.string.few_more_taps_to_complete)
                            )
                        )
                        add(UiBuilder.spaceLarge(landingBuilder))
                        add(cardBuilder.draftCard(drafts.first(), Dimens.cardPadding, Dimens.cardPadding))
                    }
                }
            }
            if (draftsSection != null) {
                addAll(draftsSection)
            }

            // The FAQ block is always added and lists nine questions in a fixed order. Each
            // question is passed to faqItem together with its FAQ object.
            addAll(buildList<Any> {
                add(UiBuilder.spaceLarge(landingBuilder))
                add(UiBuilder.spaceXSmall(landingBuilder))
                add(
                    SectionHeader2.create(
                        landingBuilder.string(R.string.get_answers),
                        landingBuilder.string(R.string.get_answers_desc),
                        landingBuilder.string(R.string.get_answers_paragraph)
                    )
                )
                add(UiBuilder.spaceTiny(landingBuilder))
                val boldAdvertQuestion = landingBuilder.string(R.string.what_is_bold_advert)
                add(PostAdvertLandingBuilder.faqItem(BoldAdvertFaq, boldAdvertQuestion))
                val advertContentQuestion = landingBuilder.string(R.string.what_can_say_in_my_advert)
                add(PostAdvertLandingBuilder.faqItem(AdvertContentFaq, advertContentQuestion))
                val multipleAdvertsQuestion = landingBuilder.string(R.string.how_do_I_post_more_than_one_advert)
                add(PostAdvertLandingBuilder.faqItem(MultipleAdvertsFaq, multipleAdvertsQuestion))
                val searchResultsQuestion = landingBuilder.string(R.string.when_advert_appear_search_results)
                add(PostAdvertLandingBuilder.faqItem(SearchResultsFaq, searchResultsQuestion))
                val durationQuestion = landingBuilder.string(R.string.how_long_adverts_stay_active)
                add(PostAdvertLandingBuilder.faqItem(AdvertDurationFaq, durationQuestion))
                val editQuestion = landingBuilder.string(R.string.how_do_I_edit_my_advert)
                add(PostAdvertLandingBuilder.faqItem(EditAdvertFaq, editQuestion))
                val deactivateQuestion = landingBuilder.string(R.string.how_to_deactivate_my_advert)
                add(PostAdvertLandingBuilder.faqItem(DeactivateAdvertFaq, deactivateQuestion))
                val advertTypesQuestion =
                    landingBuilder.string(R.string.difference_between_room_and_whole_property_advert)
                add(PostAdvertLandingBuilder.faqItem(AdvertTypesFaq, advertTypesQuestion))
                val otherQuestion = landingBuilder.string(R.string.ask_different_question)
                add(PostAdvertLandingBuilder.faqItem(OtherQuestionFaq, otherQuestion))
            })

            val reviews = draft.reviews
            // Null and empty reviews both skip the section. Otherwise, the carousel cards are
            // sized by the onboarding_reviews_section_height dimension.
            val reviewsSection = if (!reviews.isNullOrEmpty()) {
                buildList<Any> {
                    add(UiBuilder.spaceLarge(landingBuilder))
                    add(UiBuilder.spaceXSmall(landingBuilder))
                    add(
                        SectionHeader2.create(
                            landingBuilder.string(R.string.see_our_reviews),
                            landingBuilder.string(
                                R.string.what_users_had_to_say,
                                landingBuilder.string(R.string.app_name)
                            ),
                            landingBuilder.string(R.string.what_users_had_to_say_paragraph)
                        )
                    )
                    add(UiBuilder.spaceSmall(landingBuilder))
                    val reviewsBuilder = landingBuilder.reviewsBuilder
                    val reviewCards = reviewsBuilder.reviewCards(
                        reviews,
                        reviewsBuilder.dimension(R.dimen.onboarding_reviews_section_height)
                    )
                    add(ReviewsCarousel(reviewCards))
                }
            } else {
                null
            }
            if (reviewsSection != null) {
                addAll(reviewsSection)
            }
            add(UiBuilder.spaceMedium(landingBuilder))
        }
        // Unlike the sheet screens, no bottom bar or title is passed.
        val screenState = ScreenState.create(topBar = topBar, content = content)
        setState(LandingUiState(screenState))
    }

    /**
     * Opens the extra listings sheet for the landing draft's id. It always uses PostMode and
     * LandingOrigin, so a sheet opened from here shows the post wording.
     */
    fun openExtraListings() {
        val draft = landingDraftOrEventsDao as LandingDraft
        val args = ExtraListingsArgs(draft.draftId, PostMode, LandingOrigin)
        sendEvent(OpenExtraListingsEvent(args))
    }

    /**
     * Moves the sheet to the offer state and renders it. The offer branch of renderSheet needs
     * selectedPackage, so callers must set it first, as refreshProducts does.
     */
    fun showOffer() {
        val draft = draftOrSessionManager as ExtraListingsDraft
        draft.state = SheetOffer
        renderSheet()
    }

    /**
     * Every handler type reports its handlerName, so the tag is the screen name its constructor
     * stored.
     */
    override fun tag(): String {
        return when (handlerType) {
            0 -> handlerName
            1 -> handlerName
            else -> handlerName
        }
    }

    /** The draft of the handler's screen: the landing draft (2), else the sheet draft or session manager slot. */
    val draft: Any
        get() = if (handlerType == 2) landingDraftOrEventsDao else draftOrSessionManager

    /** Sends a one-shot effect (such as closing the editor) to the screen. */
    fun sendEffect(effect: Any) = sendEvent(effect)

    /** Redraws the handler's screen from its current draft. */
    fun refresh() {
        // Handler type 1 has no render method here, so refresh does nothing for it.
        when (handlerType) {
            0 -> renderSheet()
            2 -> renderLanding()
        }
    }

    /**
     * Runs the function in a coroutine through FunctionRunner with ErrorFallback as the error
     * handler. launchJob below passes no onError.
     */
    fun launchWithFallback(function: Function1<*, *>) {
        launch(block = FunctionRunner(function, null, 2), onError = ErrorFallback(13))
    }

    fun launchJob(function: Function1<*, *>) {
        launch(block = FunctionRunner(function, null, 23))
    }

    /**
     * The whole lookup is wrapped in runCatching. A failing products call and a slot cast that
     * does not match both come back as a failed Result rather than throwing. The product type
     * requested is the one stored on the sheet draft.
     */
    suspend fun fetchProducts(): Result<List<ProductPackage>> {
        return runCatching {
            val productsHandler = productsHandlerOrSavedState as InAppProductsHandler
            val draft = draftOrSessionManager as ExtraListingsDraft
            productsHandler.getProducts(draft.productType).products
        }
    }

    /**
     * With retry, fetching is repeated with a 500 ms delay through retryWithDelay; any failure,
     * and an empty package list, is mapped to a sheet error state instead of being thrown to the
     * caller.
     */
    suspend fun refreshProducts(withRetry: Boolean) {
        // The when yields a Result in both branches. getOrThrow rethrows a failure inside this
        // runCatching, so a fetch error and an empty list both end in one failed result, handled
        // below.
        val result = runCatching {
            when (withRetry) {
                true -> retryWithDelay(500L, ProductsFetcher(this, null, 1))
                false -> fetchProducts()
            }.getOrThrow().ifEmpty { throw NoSuchElementException("No extra listings packages") }
        }
        result.onSuccess { list ->
            val draft = draftOrSessionManager as ExtraListingsDraft
            draft.packages = list
            // A package chosen earlier is kept across refreshes; only when nothing is chosen yet
            // is the smallest bundle preselected. The list is not empty here (an empty one is a
            // failure above), so the offer always has a package.
            if (draft.selectedPackage == null) {
                // minByOrNull picks the package with the fewest listings; on a tie it keeps the
                // first in list order.
                draft.selectedPackage = list.minByOrNull { it.count }
            }
            val updatedDraft = draftOrSessionManager as ExtraListingsDraft
            // canPurchase drives the Buy now button and is false only when no package in the list
            // is purchasable.
            updatedDraft.canPurchase = list.any { it.isPurchasable }
            showOffer()
        }
        result.onFailure { throwable ->
            val draft = draftOrSessionManager as ExtraListingsDraft
            val sheetBuilder = sheetBuilderOrSessionDao as ExtraListingsSheetBuilder
            // The error mapper turns the throwable into the icon, title and message that
            // renderSheet's error branch shows. This includes the NoSuchElementException raised
            // for an empty list.
            val error = sheetBuilder.errorMapper.map(throwable)
            draft.state = SheetError(error)
            renderSheet()
        }
    }

    /**
     * Turns a launch intent into one navigation event for the main activity and returns whether it
     * did so. It returns false for a null intent, an intent relaunched from history, a LaunchState
     * that has already handled a launch, missing or unreadable args, and args whose user has no
     * stored session. The casts here match the slots of handler type 1.
     */
    fun handleIntent(intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }
        // 0x100000 is Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
        if ((intent.flags and 0x100000) == 0) {
            val launchState = productsHandlerOrSavedState as LaunchState
            if (launchState.canHandleLaunch) {
                // Reading the extra is wrapped in runCatching, so a failed read counts the same as
                // missing args: getOrNull yields null and the method returns false. On Tiramisu or
                // later the read goes through IntentUtils.readArgs instead of
                // getSerializableExtra.
                val serializable = runCatching {
                    if (AndroidUtils.isTiramisuOrLater()) {
                        IntentUtils.readArgs(intent)
                    } else {
                        intent.getSerializableExtra("args") as? LaunchArgs2
                    }
                }.getOrNull()
                val args = serializable as LaunchArgs2? ?: return false
                // Matches the args' userId against each stored session's profile id; the first
                // match wins.
                val session = (sheetBuilderOrSessionDao as SessionDao).getSessions()
                    .firstOrNull { it.user.profile().id == args.userId }
                val tracker = tracker
                // A missing session is logged as an error, and the launch flag stays set, so a
                // later intent can still be handled.
                if (session == null) {
                    val e = Exception("User logged out")
                    tracker.logError(ErrorLog(4, e))
                    return false
                }
                // Cleared only after the args and the session have been found, so the flag is used
                // up only by an intent that is actually routed.
                launchState.canHandleLaunch = false
                val currentCountry = RegionUtils.current()
                val sessionCountry = session.country
                // The app's region is switched to the session's country only when the two differ.
                if (currentCountry != sessionCountry) {
                    (billingOrCountryHelper as CountryManager).setCountry(sessionCountry)
                }
                // Each destination records its launch source and sends one event, after which the
                // method returns true.
                when (val destination = args.destination) {
                    is MyAdvertsDestination -> {
                        tracker.trackLaunch(LaunchSource.MY_ADVERTS)
                        val screenArgs = AdvertScreenArgs(null, AdvertsListTab)
                        sendEvent(OpenAdvertsEvent(screenArgs))
                    }

                    is AdvertDestination -> {
                        tracker.trackLaunch(LaunchSource.ADVERT)
                        val reference = AdvertReference(destination.advert.id, 1)
                        val screenArgs = AdvertScreenArgs(reference, AdvertDetailsTab)
                        sendEvent(OpenAdvertsEvent(screenArgs))
                    }

                    is UpgradeDestination -> {
                        tracker.trackLaunch(LaunchSource.UPGRADE)
                        sendEvent(OpenAccountEvent(AccountScreenArgs(UpgradePage)))
                    }

                    is ConversationDestination -> {
                        val conversation = destination.conversation
                        val isArchived = conversation.isArchived()
                        // Only received and sent conversations supply an id here; for any other
                        // conversation, the args carry null.
                        var conversationId: ConversationId? = null
                        if (conversation is ReceivedConversation) {
                            conversationId = conversation.id
                        } else if (conversation is SentConversation) {
                            conversationId = conversation.id
                        }
                        val conversationArgs = ConversationArgs(isArchived, conversationId)
                        val source = when (conversation) {
                            is ReceivedConversation -> LaunchSource.CONVERSATION_RECEIVED
                            is SentConversation -> LaunchSource.CONVERSATION_SENT
                            is OtherConversation -> LaunchSource.CONVERSATION_OTHER
                        }
                        tracker.trackLaunch(source)
                        sendEvent(OpenConversationEvent(ConversationScreenArgs(conversationArgs)))
                    }

                    is BoostDestination -> {
                        tracker.trackLaunch(LaunchSource.BOOST)
                        sendEvent(OpenAccountEvent(AccountScreenArgs(BoostPage)))
                    }

                    is PostAdvertDestination -> {
                        tracker.trackLaunch(LaunchSource.POST_ADVERT)
                        // Wanted adverts start the post flow directly with RoomWantedType. Other
                        // post advert launches open the landing screen instead.
                        if (destination.details.isWanted) {
                            sendEvent(LaunchPostAdvertEvent(NewAdvertArgs(RoomWantedType())))
                        } else {
                            sendEvent(OpenLandingEvent)
                        }
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Shows the loading state first, so the sheet displays a placeholder while the products are
     * fetched with retry. refreshProducts then replaces it with the offer or an error.
     */
    suspend fun reloadProducts() {
        val draft = draftOrSessionManager as ExtraListingsDraft
        draft.state = SheetLoading
        renderSheet()
        refreshProducts(true)
    }

    /**
     * Tracks the chosen type and then sends LaunchPostAdvertEvent for the same advertType
     * instance.
     */
    fun onAdvertTypeSelected(advertType: AdvertType) {
        when (advertType) {
            is RoomOfferedType -> track(LandingEvents.ROOM_OFFERED_SELECTED)
            is WholePropertyType -> track(LandingEvents.WHOLE_PROPERTY_SELECTED)
            is RoomWantedType -> track(LandingEvents.ROOM_WANTED_SELECTED)
        }
        sendEvent(LaunchPostAdvertEvent(NewAdvertArgs(advertType)))
    }

    companion object {
        @JvmStatic
        fun toStatus(event: PurchaseEvent): PurchaseStatus? {
            return when (event) {
                is PurchaseCompleted -> CompletedStatus
                is PurchaseCancelled -> CancelledStatus
                is PurchaseFailed -> FailedStatus
                is PurchasePending -> PendingStatus
                is PurchaseAcknowledged -> AcknowledgedStatus
                else -> null
            }
        }

        @JvmStatic
        fun launchSafe(handler: AdvertHandler, function: Function1<*, *>) {
            handler.launch(block = FunctionRunner(function, null, 12))
        }
    }
}
