/*
 * Builds and drives a home screen that is held as one UiNode state, rebuilding the whole item list
 * in buildHomeItems from the builder sections, the session user and the mutable draft, then
 * publishing it with setState. The search and publishing methods (updateSearch, loadSearchResults,
 * publishDraft, onAdvertPosted) change fields on draft or its search card and then call
 * buildHomeItems, so every visible change goes through that one rebuild. Typed queries go through
 * loadSearchResults, which rebuilds before and after an awaited lookup done by mapSuggestions
 * against the location repository. Snackbars, payment redirects and selection events leave through
 * sendEvent, while load status goes to loadingState. The lateinit draft is shared by all of these
 * paths and must be assigned before any of them runs.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle as SavedStateStore
import com.ralletix.spareroomuk.R
import com.ralletix.model.business.ErrorInfo

import java.time.LocalTime
import java.util.ArrayList
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Private, so callers from outside use the secondary constructor below. mediatorLiveData goes both
 * to BaseViewModel2 and, in init, to blogBuilder.loadPosts. blogBuilder and
 * inAppProductsHandlerDeps are used only while the object is being built.
 */
class HomeViewModel2 private constructor(
    scope: CoroutineScope,
    val savedStateHandle: SavedStateStore,
    private val updateManager: NotificationService,
    private val sessionManager: SessionManager2,
    blogBuilder: BlogsBuilder,
    val builder: HomeItemsBuilder,
    private val emailUtils: FeatureManager,
    private val connectivityChecker: ConnectivityChecker,
    private val billingHelper: BillingHelper,
    appRating: PriceCalculator,
    val basicWantedAdvertHelper: Coordinator,
    private val basicWantedAdvertBuilder: PostAdItemsBuilder,
    val basicOfferedAdvertHandler: BasicOfferedAdvertHandler,
    private val postAdvertHelper: Combiner,
    private val postAdvertBuilder: AddressBuilder,
    private val searchSuggestionsDao: LocationRepository,
    inAppProductsHandlerDeps: Resources2,
    mediatorLiveData: ErrorHandlerFactory,
) : BaseViewModel2(mediatorLiveData, scope = scope) {

    // The screen state holder starts with an empty home screen that only has the header.
    constructor(
        scope: CoroutineScope,
        savedStateHandle: SavedStateStore,
        updateManager: NotificationService,
        sessionManager: SessionManager2,
        blogBuilder: BlogsBuilder,
        builder: HomeItemsBuilder,
        emailUtils: FeatureManager,
        connectivityChecker: ConnectivityChecker,
        billingHelper: BillingHelper,
        appRating: PriceCalculator,
        basicWantedAdvertHelper: Coordinator,
        basicWantedAdvertBuilder: PostAdItemsBuilder,
        basicOfferedAdvertHandler: BasicOfferedAdvertHandler,
        postAdvertHelper: Combiner,
        postAdvertBuilder: AddressBuilder,
        searchSuggestionsDao: LocationRepository,
        inAppProductsHandlerDeps: Resources2,
    ) : this(
        scope,
        savedStateHandle,
        updateManager,
        sessionManager,
        blogBuilder,
        builder,
        emailUtils,
        connectivityChecker,
        billingHelper,
        appRating,
        basicWantedAdvertHelper,
        basicWantedAdvertBuilder,
        basicOfferedAdvertHandler,
        postAdvertHelper,
        postAdvertBuilder,
        searchSuggestionsDao,
        inAppProductsHandlerDeps,
        ErrorHandlerFactory(BasicOfferedAdvertHandler2(UiNode.create(builder.createHeader()))),
    )

    /**
     * Returned by the logTag override near the end of the class.
     */
    private val tag: String = "HomeHandler"
    /**
     * Appended to the home items only when the user has at least one ad, the session is not
     * limited and this list is non-null; null leaves that block out. Nothing in this class assigns
     * it.
     */
    var previousItems: List<Any>? = null
    /**
     * setLoadState posts every value it receives here. Both this field and errorState are handed
     * to inAppProductsHandler below.
     */
    private val loadingState = ErrorHandlerFactory(0)
    private val errorState = ErrorHandlerFactory(1)
    /**
     * Read by buildHomeItems and by every search and publish method; any of them called before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var draft: HomeDraftState
    private val eventChannel: Analytics = Analytics()
    /**
     * Kotlin runs property initializers in declaration order, so loadingState and errorState must
     * stay declared above this line or the handler would receive null.
     */
    val inAppProductsHandler: InAppProductsHandler = InAppProductsHandler(
        scope, inAppProductsHandlerDeps, loadingState, errorState
    )

    /**
     * Runs after the property initializers above and starts loading blog posts. buildHomeItems
     * later reads those posts from blogsUiBuilder's dependency state when the blog section is
     * enabled.
     */
    init {
        launchJob(null) {
            blogBuilder.loadPosts(this@HomeViewModel2, mediatorLiveData)
        }
    }

    /**
     * Builds the full list from scratch on each call; apart from previousItems, nothing is carried
     * over from the previous state. searchStateChange becomes the node's event: loadSearchResults
     * passes SearchUpdate while a lookup is pending and null afterwards, and the other callers
     * pass null. Sections are added in a fixed order: welcome, the two search cards, sign-up, one
     * of the post-ad step card, the post-ad benefits or the wanted search, then previousItems,
     * boosts, update, blog, feedback and a closing separator.
     */
    fun buildHomeItems(
        searchStateChange: AreaEvent?
    ) {
        // Local snapshots. The one-shot cleanup at the end goes through this.draft again, which
        // reaches the same object unless draft is reassigned while the list is being built.
        val draft = this.draft
        val prevItems = previousItems

        // The header is created fresh on each build and passed separately from the item list to
        // UiNode.create.
        val header = builder.createHeader()
        val session = builder.sessionManager
        val user = session.user

        val items = buildList<Any> {
            val welcomeBuilder = builder.headerBuilder

            addAll(
                buildList<Any> {
                    add(welcomeBuilder.largeSpace())

                    // Morning covers times strictly between midnight and noon, and afternoon
                    // covers times strictly between noon and 17:00; all other times take the else
                    // branch. For example, 09:30 gives good_morning, 14:00 gives good_afternoon,
                    // and both 17:00 and 21:15 give good_evening.
                    val currentTime = LocalTime.now()
                    val midnight = LocalTime.MIDNIGHT
                    val noon = LocalTime.NOON
                    val evening = midnight.plusHours(17L)

                    val welcomeMessage = welcomeBuilder.getString(
                        when {
                            currentTime.isAfter(midnight) && currentTime.isBefore(noon) -> R.string.good_morning
                            currentTime.isAfter(noon) && currentTime.isBefore(evening) -> R.string.good_afternoon
                            else -> R.string.good_evening
                        },
                    )

                    // A logged-out user sees the welcome_to text filled with app_name, and a
                    // logged-in user sees the profile's full name.
                    val title = if (user == null) {
                        welcomeBuilder.getString(R.string.welcome_to, welcomeBuilder.getString(R.string.app_name))
                    } else {
                        val profile = user.profile()
                        UiFormatters.fullName(profile.firstName, profile.lastName)
                    }

                    // Falls back to the generic welcome description when there is no user or the
                    // profile has no about text.
                    val description = user?.profile()?.about
                        ?: welcomeBuilder.getString(R.string.welcome_to_description, welcomeBuilder.getString(R.string.app_name))

                    val welcomeHeader = IconFactory.header(welcomeMessage, title, description)

                    // Only logged-in users get an avatar. Verified users also get a shield badge,
                    // and tapping the avatar sends ProfileClicked.
                    val avatar = if (user != null) {
                        val profile = user.profile()
                        val badge = if (user.isVerified()) IconItem(R.drawable.ic_shield_tick_border) else null
                        val profileClick = AdvertItemBuilderBase.key(ProfileClicked)
                        AdvertText2.avatar(profile.photoUrl, badge = badge, key = profileClick)
                    } else {
                        null
                    }

                    add(WelcomeItem(avatar, welcomeHeader))
                },
            )

            val wantedAdvertHelper = builder.tilesBuilder

            // Only the search card that matches the user's side gets the search icon.
            val isLoggedInNotADV = user != null && !user.isAdvertiser()

            addAll(
                buildList<Any> {
                    add(wantedAdvertHelper.mediumSpace())

                    val searchRoomsImage = RequestFactory.image(R.drawable.room_offered)

                    // The rooms card gets the icon when the user is logged out or is an
                    // advertiser, and the flatmates card gets it when the user is logged in but
                    // not an advertiser. The two conditions are exact opposites, so exactly one
                    // card carries the icon.
                    val searchRoomsIcon = if (!isLoggedInNotADV) {
                        IconFactory.resId(R.drawable.ic_search, R.color.white_to_alice_blue)
                    } else {
                        null
                    }

                    val roomsBackground = GradientBackground(
                        listOf(
                            GradientStop(1, R.color.orient, 100),
                            GradientStop(25, R.color.orient, 100),
                            GradientStop(50, R.color.orient, 90),
                            GradientStop(100, R.color.orient, 90),
                        ),
                    )

                    // Both cards share the search_for caption; only the title, image, gradient
                    // colour, icon rule and click key differ.
                    val searchRoomsText = Label.caption(wantedAdvertHelper.getString(R.string.search_for))

                    val searchRoomsButton = Label.title(wantedAdvertHelper.getString(R.string.rooms_properties))

                    val searchRoomsArrow = IconFactory.resId(R.drawable.ic_chevron_right, R.color.white_to_alice_blue)

                    add(
                        SearchCard(
                            searchRoomsIcon,
                            searchRoomsImage,
                            searchRoomsText,
                            searchRoomsButton,
                            searchRoomsArrow,
                            roomsBackground,
                            AdvertItemBuilderBase.key(SearchRoomsClicked),
                        ),
                    )

                    add(wantedAdvertHelper.smallSpace())

                    val searchFlatmateImage = RequestFactory.image(R.drawable.room_wanted)

                    val searchFlatmatesIcon = if (isLoggedInNotADV) {
                        IconFactory.resId(R.drawable.ic_search, R.color.white_to_alice_blue)
                    } else {
                        null
                    }

                    val flatmatesBackground = GradientBackground(
                        listOf(
                            GradientStop(1, R.color.pizzaz_to_carrot_orange, 100),
                            GradientStop(25, R.color.pizzaz_to_carrot_orange, 100),
                            GradientStop(50, R.color.pizzaz_to_carrot_orange, 90),
                            GradientStop(100, R.color.pizzaz_to_carrot_orange, 90),
                        ),
                    )

                    val searchFlatmatesText = Label.caption(wantedAdvertHelper.getString(R.string.search_for))

                    val searchFlatmatesButton = Label.title(wantedAdvertHelper.getString(R.string.flatmates))

                    val searchFlatmatesArrow = IconFactory.resId(R.drawable.ic_chevron_right, R.color.white_to_alice_blue)

                    add(
                        SearchCard(
                            searchFlatmatesIcon,
                            searchFlatmateImage,
                            searchFlatmatesText,
                            searchFlatmatesButton,
                            searchFlatmatesArrow,
                            flatmatesBackground,
                            AdvertItemBuilderBase.key(SearchFlatmatesClicked),
                        ),
                    )
                },
            )

            // The sign-up block with Register and Log in buttons appears only for logged-out
            // users.
            if (user == null) {
                val signUpSection = builder.joinUsBuilder

                addAll(
                    buildList<Any> {
                        add(signUpSection.sectionSeparator())
                        add(AdvertItemBuilderBase.divider())
                        add(signUpSection.largeSpace())

                        val heading = signUpSection.getString(R.string.create_account_description)

                        add(
                            IconFactory.header(
                                signUpSection.getString(R.string.join_us),
                                signUpSection.getString(R.string.make_app_your_own),
                                heading,
                            ),
                        )

                        add(signUpSection.largeSpace())

                        val registerButton = ButtonItem.primary(
                            signUpSection.getString(R.string.register),
                            fullWidth = true,
                            key = AdvertItemBuilderBase.key(RegisterClicked),
                        )

                        val logInButton = ButtonItem.secondary(
                            signUpSection.getString(R.string.log_in),
                            fullWidth = true,
                            key = AdvertItemBuilderBase.key(LogInClicked),
                        )

                        add(TwoButtonsItem(registerButton, logInButton))
                    },
                )
            }

            // Only one of three branches runs. An enabled post-ad feature wins even for logged-out
            // users. Otherwise a logged-in user who can post and has no ads gets the benefits
            // pitch. Otherwise the wanted feature shows the wanted search card.
            if (builder.postAdFeature.isEnabled()) {
                val postAdvertSection = builder.basicOfferedAdvertBuilder

                addAll(
                    buildList<Any> {
                        // When the handler has no advert, this inner list stays empty and the
                        // post-ad section adds nothing.
                        val handler = postAdvertSection.primaryDependency as BasicOfferedAdvertHandler

                        if (handler.advert != null) {
                            val advertDraft = handler.currentDraft()
                            val stepContent: UiNode?

                            if (advertDraft.step is PropertyStep) {
                                // For the property step, the step content is assembled here from
                                // the draft rather than taken from handler.content as the other
                                // steps are.
                                val propertySection = postAdvertSection.secondaryDependency as PropertyOfferedAdvertBuilder

                                val propertyItems = buildList<Any> {
                                    add(propertySection.largeSpace())

                                    // The count is the size of the draft's rooms list, formatted
                                    // by the label formatter; an empty list still produces a row
                                    // with a count of 0.
                                    val roomCount = advertDraft.rooms.size
                                    val roomsTitle = propertySection.getString(R.string.rooms_for_rent)
                                    val roomsValue = (propertySection.primaryDependency as LabelFormatter).noOfRooms(roomCount)

                                    add(
                                        RequestFactory.row(
                                            roomsTitle,
                                            value = roomsValue,
                                            key = AdvertItemBuilderBase.key(PropertyClick(RoomsRow)),
                                        ),
                                    )

                                    add(propertySection.mediumSpace())
                                    add(AdvertItemBuilderBase.divider())

                                    add(
                                        ToggleFactory.toggle(
                                            propertySection.getString(R.string.internet),
                                            enabled = true,
                                            checked = advertDraft.property.hasInternet,
                                            icon = IconFactory.icon(R.drawable.ic_wifi),
                                            key = AdvertItemBuilderBase.key(PropertyClick(InternetToggle)),
                                        ),
                                    )

                                    add(
                                        ToggleFactory.toggle(
                                            propertySection.getString(R.string.parking),
                                            enabled = true,
                                            checked = advertDraft.property.hasParking,
                                            icon = IconFactory.icon(R.drawable.ic_car_outline),
                                            key = AdvertItemBuilderBase.key(PropertyClick(ParkingToggle)),
                                        ),
                                    )

                                    add(AdvertItemBuilderBase.divider())

                                    add(
                                        ToggleFactory.toggle(
                                            propertySection.getString(R.string.couples_welcome),
                                            enabled = true,
                                            checked = advertDraft.preferences.couplesWelcome,
                                            icon = IconFactory.icon(R.drawable.ic_couple),
                                            key = AdvertItemBuilderBase.key(FlatmatePrefClick(CouplesToggle)),
                                        ),
                                    )

                                    // The LGBTQ toggle is shown only when the advertiser is not an
                                    // agency and the remote-config check for this feature key
                                    // passes; otherwise the list goes from couples straight to
                                    // pets.
                                    val featureManager = propertySection.tertiaryDependency as FeatureManager

                                    if (!advertDraft.advertiser.isAgency() &&
                                        (featureManager.remoteConfig as RemoteConfig).hasFeature(
                                            "new_flatmate_prefs_lgbtq",
                                            "{\"uk\":true, \"us\":false, \"fr\":false}",
                                        )
                                    ) {
                                        add(
                                            ToggleFactory.toggle(
                                                propertySection.getString(R.string.lgbtq_preferred),
                                                enabled = true,
                                                checked = advertDraft.preferences.lgbtqPreferred,
                                                icon = IconFactory.icon(R.drawable.ic_lgbt),
                                                key = AdvertItemBuilderBase.key(FlatmatePrefClick(LgbtqToggle)),
                                            ),
                                        )
                                    }

                                    add(
                                        ToggleFactory.toggle(
                                            propertySection.getString(R.string.pets_considered),
                                            enabled = true,
                                            checked = advertDraft.preferences.petsConsidered,
                                            icon = IconFactory.icon(R.drawable.ic_pets),
                                            key = AdvertItemBuilderBase.key(FlatmatePrefClick(PetsToggle)),
                                        ),
                                    )
                                }

                                // The property step's node takes its id from the property
                                // builder's secondaryDependency, which must be a String or the
                                // cast throws.
                                stepContent = UiNode.create(
                                    null,
                                    propertyItems,
                                    id = propertySection.secondaryDependency as String,
                                )
                            } else {
                                // Other steps reuse the node held by handler.content. A null
                                // content value gives a null stepContent, which hides the whole
                                // card below.
                                stepContent = (handler.content.value as PostAdContent?)?.node
                            }

                            // The intro header, step card and buttons are added only when there is
                            // step content with at least one item; otherwise the post-ad branch
                            // contributes nothing.
                            if (stepContent != null && stepContent.items.isNotEmpty()) {
                                add(postAdvertSection.sectionSeparator())
                                add(AdvertItemBuilderBase.divider())
                                add(postAdvertSection.largeSpace())

                                val title = postAdvertSection.getString(R.string.get_ahead_of_the_crowd)
                                val heading = postAdvertSection.getString(R.string.post_an_ad_for_your_room)
                                val mainText = postAdvertSection.getString(
                                    R.string.post_ad_description,
                                    postAdvertSection.getString(R.string.app_name),
                                )

                                add(
                                    IconFactory.header(
                                        title,
                                        heading,
                                        richDescription = StyledText.highlighted(mainText, HighlightStyle),
                                    ),
                                )

                                add(AdvertItemBuilderBase.space(SmallGap))

                                // hasAdvertiserType comes from the handler, while the advertiser
                                // type is read from a fresh currentDraft() call rather than from
                                // advertDraft.
                                val step = advertDraft.step
                                val hasAdvertiserType = handler.hasAdvertiserType()
                                val advertiserType = handler.currentDraft().advertiser.type
                                // True for every advertiser type except current flatmate and
                                // live-in landlord, because only those two go through the
                                // flatmates step.
                                val skipsFlatmates =
                                    !(advertiserType is CurrentFlatmateType || advertiserType is LiveInLandlordType)

                                // Steps that are skipped earlier in the flow lower the number of the later ones.
                                val stepNumber = when (step) {
                                    is LocationStep -> 1
                                    is AdvertiserTypeStep -> 2
                                    is PropertyStep -> if (hasAdvertiserType) 2 else 3
                                    is RoomsStep -> if (hasAdvertiserType) 3 else 4
                                    is FlatmatesStep -> if (hasAdvertiserType) 4 else 5
                                    is SummaryStep -> when {
                                        // Example: with a known advertiser type that skips
                                        // flatmates, the steps run Location 1, Property 2, Rooms
                                        // 3, Summary 4, Photos 5. With a known type that keeps
                                        // flatmates, the steps run Location 1, Property 2, Rooms
                                        // 3, Flatmates 4, Summary 5, Photos 6.
                                        hasAdvertiserType && skipsFlatmates -> 4
                                        hasAdvertiserType || skipsFlatmates -> 5
                                        else -> 6
                                    }

                                    is PhotosStep -> when {
                                        // Example: with no advertiser type yet and flatmates kept,
                                        // the steps run Location 1, AdvertiserType 2, Property 3,
                                        // Rooms 4, Flatmates 5, Summary 6, Photos 7. With no type
                                        // and flatmates skipped, Summary is 5 and Photos is 6.
                                        hasAdvertiserType && skipsFlatmates -> 5
                                        !hasAdvertiserType && !skipsFlatmates -> 7
                                        else -> 6
                                    }
                                }

                                val stepTitle = when (step) {
                                    is LocationStep -> postAdvertSection.getString(R.string.location)
                                    is AdvertiserTypeStep -> postAdvertSection.getString(R.string.advertiser_type)
                                    is PropertyStep -> postAdvertSection.getString(R.string.property_upper_case)
                                    is RoomsStep -> postAdvertSection.getString(R.string.rooms_for_rent)
                                    is FlatmatesStep -> postAdvertSection.getString(R.string.existing_flatmates)
                                    is SummaryStep -> postAdvertSection.getString(R.string.summary)
                                    is PhotosStep -> postAdvertSection.getString(R.string.photos)
                                }

                                // Joins the bracketed step_number text and the step title through
                                // the two_values_short_dash resource, then applies HighlightStyle
                                // to the result.
                                val stepLabel = StyledText.highlighted(
                                    postAdvertSection.getString(
                                        R.string.two_values_short_dash,
                                        "[${postAdvertSection.getString(R.string.step_number, stepNumber)}]",
                                        stepTitle,
                                    ),
                                    HighlightStyle,
                                )

                                // The card's label has rounded top corners and the
                                // gallery_to_transparent background, the step content is embedded
                                // in the middle, and CardBottom closes the card.
                                val stepItems = buildList<Any> {
                                    add(
                                        Label.styled(
                                            text = stepLabel,
                                            startPadding = Padding.card,
                                            endPadding = Padding.card,
                                            fillWidth = true,
                                            backgroundColor = R.color.gallery_to_transparent,
                                            roundTopCorners = true,
                                        ),
                                    )
                                    add(stepContent.copy(embedded = true))
                                    add(CardBottom)
                                }

                                // The wrapping node takes its id from the post-ad builder's
                                // tertiaryDependency, which must be a String or the cast throws.
                                add(
                                    UiNode.create(
                                        null,
                                        stepItems,
                                        id = postAdvertSection.tertiaryDependency as String,
                                        embedded = true,
                                    ),
                                )

                                add(postAdvertSection.smallSpace())

                                // Location is the first step, so it gets only Next with no Back.
                                // On Photos, Publish sends the same NextClicked key as Next and is
                                // enabled only when the draft's canPublish is true. Every other
                                // step gets Back and Next.
                                val buttons: Any = when (advertDraft.step) {
                                    is LocationStep -> ButtonItem.large(
                                        postAdvertSection.getString(R.string.next),
                                        key = AdvertItemBuilderBase.key(NextClicked),
                                    )

                                    is PhotosStep -> {
                                        val previousButton = ButtonItem.iconButton(
                                            null,
                                            IconFactory.icon(R.drawable.ic_back),
                                            size = Padding.backButton,
                                            key = AdvertItemBuilderBase.key(BackClicked),
                                        )

                                        val publishButton = ButtonItem.primary(
                                            postAdvertSection.getString(R.string.post_ad_short),
                                            enabled = advertDraft.canPublish,
                                            key = AdvertItemBuilderBase.key(NextClicked),
                                        )

                                        TwoButtonsItem(previousButton, publishButton)
                                    }

                                    else -> {
                                        val previousButton = ButtonItem.iconButton(
                                            null,
                                            IconFactory.icon(R.drawable.ic_back),
                                            size = Padding.backButton,
                                            key = AdvertItemBuilderBase.key(BackClicked),
                                        )

                                        val nextButton = ButtonItem.primary(
                                            postAdvertSection.getString(R.string.next),
                                            key = AdvertItemBuilderBase.key(NextClicked),
                                        )

                                        TwoButtonsItem(previousButton, nextButton)
                                    }
                                }

                                add(buttons)
                            }
                        }
                    },
                )
            } else if (user != null && user.canPostAd() && !user.hasAds()) {
                // This benefits pitch is reached only when the post-ad feature is disabled and the
                // logged-in user can post but has no ads yet.
                val basicWantedAdvert = builder.postAdvertBenefitsBuilder

                addAll(
                    buildList<Any> {
                        add(basicWantedAdvert.sectionSeparator())
                        add(AdvertItemBuilderBase.divider())
                        add(basicWantedAdvert.largeSpace())

                        val appName = basicWantedAdvert.getString(R.string.app_name)
                        val description = StyledText.annotated(
                            basicWantedAdvert.getString(R.string.post_ad_description, appName),
                        )

                        add(
                            IconFactory.header(
                                basicWantedAdvert.getString(R.string.top_tip),
                                basicWantedAdvert.getString(R.string.post_an_ad_for_your_room_or_property),
                                richDescription = description,
                            ),
                        )

                        add(basicWantedAdvert.largeSpace())

                        addAll(
                            buildList<Any> {
                                // The France-only bullet comes first and brings its own small gap,
                                // so the other three bullets keep their spacing in every region.
                                if (RegionUtils.isFrance()) {
                                    add(
                                        SettingsItemBuilder.bullet(
                                            R.drawable.ic_award_tinted,
                                            basicWantedAdvert.getString(R.string.advertise_france_number_one_flatsharing_site),
                                        ),
                                    )
                                    add(basicWantedAdvert.smallSpace())
                                }

                                add(
                                    SettingsItemBuilder.bullet(
                                        R.drawable.ic_email_tinted,
                                        basicWantedAdvert.getString(R.string.get_your_ad_sent_out_in_email_alerts),
                                    ),
                                )
                                add(basicWantedAdvert.smallSpace())

                                add(
                                    SettingsItemBuilder.bullet(
                                        R.drawable.ic_alert_tinted,
                                        basicWantedAdvert.getString(R.string.get_notified_about_room_seekers),
                                    ),
                                )
                                add(basicWantedAdvert.smallSpace())

                                add(
                                    SettingsItemBuilder.bullet(
                                        R.drawable.ic_support_tinted,
                                        basicWantedAdvert.getString(R.string.access_help_and_support),
                                    ),
                                )
                            },
                        )

                        add(basicWantedAdvert.largeSpace())

                        add(
                            Label.styled(
                                text = StyledText.annotated(
                                    basicWantedAdvert.getString(R.string.optional_upgrades_and_add_ons),
                                ),
                            ),
                        )

                        add(basicWantedAdvert.largeSpace())

                        add(
                            ButtonItem.large(
                                basicWantedAdvert.getString(R.string.post_ad),
                                key = AdvertItemBuilderBase.key(PostAdClicked),
                            ),
                        )
                    },
                )
            } else if (builder.wantedFeature.isEnabled()) {
                // Adds nothing when the draft has no search card.
                draft.search?.let {
                    addAll(builder.basicWantedAdvertBuilder.build(it))
                }
            }

            // Items kept from an earlier source are appended only for a logged-in user with at
            // least one ad whose session is not limited.
            if (user != null && user.adCount() > 0 && !session.isLimited() && prevItems != null) {
                addAll(prevItems)
            }

            // The boosts section needs both canShowBoosts to allow the user and a non-empty list
            // of available products; a null or empty list hides it.
            if (builder.canShowBoosts(user)) {
                val products = draft.products
                if (!products.availableProducts.isNullOrEmpty()) {
                    val boostsSection = builder.homeBoostsBuilder

                    addAll(
                        buildList<Any> {
                            add(boostsSection.sectionSeparator())
                            add(AdvertItemBuilderBase.divider())
                            add(boostsSection.largeSpace())

                            add(
                                IconFactory.header(
                                    boostsSection.getString(R.string.get_more_views),
                                    boostsSection.getString(R.string.boost_your_ads),
                                    richDescription = StyledText.annotated(
                                        boostsSection.getString(R.string.boost_your_ads_desc_home),
                                    ),
                                ),
                            )

                            add(boostsSection.largeSpace())

                            val boostsTitle = boostsSection.getString(R.string.boosts)
                            // Assumes a wallet is present whenever products are available; a null
                            // wallet throws NullPointerException here and aborts the whole
                            // rebuild.
                            val wallet = products.wallet!!

                            add(
                                RequestFactory.row(
                                    boostsTitle,
                                    formattedValue = (boostsSection.dependency as Coordinator).formatBoosts(wallet),
                                    key = AdvertItemBuilderBase.key(BoostsClicked),
                                ),
                            )

                            add(boostsSection.largeSpace())

                            // The Buy button is always shown in this section but is enabled only
                            // when purchaseEnabled is true.
                            add(
                                ButtonItem.large(
                                    boostsSection.getString(R.string.buy_now),
                                    enabled = products.purchaseEnabled,
                                    key = AdvertItemBuilderBase.key(BuyBoostsClicked),
                                ),
                            )

                            add(boostsSection.smallSpace())

                            add(
                                Label.body(
                                    boostsSection.getString(R.string.boost_validity) + ". " +
                                        boostsSection.getString(R.string.boosts_terms),
                                ),
                            )
                        },
                    )
                }
            }

            // Compared with true, so both a null value and false hide the update section.
            if (builder.updates.available.value == true) {
                val updateSection = builder.inAppUpdateBuilder

                addAll(
                    buildList<Any> {
                        add(updateSection.sectionSeparator())
                        add(AdvertItemBuilderBase.divider())
                        add(updateSection.largeSpace())

                        add(
                            IconFactory.header(
                                updateSection.getString(R.string.alert),
                                updateSection.getString(R.string.app_update_available),
                                updateSection.getString(R.string.app_update_available_desc),
                            ),
                        )

                        add(updateSection.largeSpace())

                        val updateIcon = IconFactory.icon(R.drawable.ic_download)

                        val updateName = Label.heading(updateSection.getString(R.string.new_update))

                        val updateVersionName = Label.subtitle(updateSection.getString(R.string.install))

                        val installState = AdvertItemBuilderBase.key(InstallUpdateClicked)

                        add(ActionRow(updateIcon, updateName, updateVersionName, installState))
                    },
                )
            }

            // The blog section depends only on the region check, not on the user.
            if (RegionUtils.isBlogEnabled()) {
                val blogSection = builder.blogsUiBuilder

                addAll(
                    buildList<Any> {
                        add(blogSection.sectionSeparator())
                        add(AdvertItemBuilderBase.divider())
                        add(blogSection.largeSpace())

                        val mainText = blogSection.getString(R.string.blog_desc)

                        add(
                            IconFactory.header(
                                blogSection.getString(R.string.blog),
                                blogSection.getString(R.string.blog_title),
                                mainText,
                            ),
                        )

                        add(blogSection.largeSpace())

                        // Requires the blog state to be non-null once the blog is enabled, or the
                        // !! throws. Missing image, title, description or URL values become empty
                        // strings, and the date is passed on unchanged.
                        val blogPosts = (blogSection.dependency as BlogsBuilder).state.value!! as Iterable<BlogPost>

                        val posts = blogPosts.map {
                            BlogsItemRow(
                                it.imageUrl() ?: "",
                                it.title() ?: "",
                                it.description() ?: "",
                                it.date(),
                                it.shortUrl() ?: "",
                                it.isNew,
                                AdvertItemBuilderBase.key(BlogPostClicked(it)),
                            )
                        }

                        add(BlogsItem(posts))
                    },
                )
            }

            // The feedback section is added on every build, with no condition.
            val feedbackSection = builder.feedbackBuilder

            addAll(
                buildList<Any> {
                    add(feedbackSection.sectionSeparator())
                    add(AdvertItemBuilderBase.divider())
                    add(feedbackSection.largeSpace())

                    val description = feedbackSection.getString(R.string.how_are_we_doing_desc)

                    add(
                        IconFactory.header(
                            feedbackSection.getString(R.string.get_in_touch),
                            feedbackSection.getString(R.string.how_are_we_doing),
                            description,
                        ),
                    )

                    add(feedbackSection.bottomSpace())

                    val sendFeedback = AdvertItemBuilderBase.key(SendFeedbackClicked)

                    val sendFeedbackButton = ButtonItem.outlined(
                        feedbackSection.getString(R.string.send_feedback),
                        showIcon = true,
                        icon = null,
                        key = sendFeedback,
                    )

                    add(sendFeedbackButton)
                },
            )

            add(builder.sectionSeparator())
        }

        // scrollToTop is read from the draft here and reset to false after setState, so only the
        // first build after it is set asks the screen to scroll.
        val screenState = UiNode.create(
            header,
            items,
            event = searchStateChange,
            scrollToTop = draft.scrollToTop,
        )

        // Published before the one-shot flags are cleared, so this state still carries them; the
        // next build will not.
        setState(BasicOfferedAdvertHandler2(screenState))

        // Focus and keyboard requests are one-shot, so they are cleared once the screen is built.
        this.draft.search?.let { search ->
            search.query = search.query.copy(isFirstOpen = false, isClearedByBackKey = false)
            search.budgetInput = search.budgetInput.copy(isFirstOpen = false, isClearedByBackKey = false)
            search.moveInInput = search.moveInInput.copy(isFirstOpen = false, isClearedByBackKey = false)
            search.ageInput = search.ageInput.copy(isFirstOpen = false, isClearedByBackKey = false)
            search.emailInput = search.emailInput.copy(isFirstOpen = false, isClearedByBackKey = false)
        }

        this.draft.scrollToTop = false
    }

    /**
     * Does nothing when there is no search card. The block runs first, validation then sees its
     * changes, and the rebuild shows the validated card.
     */
    suspend fun updateSearch(block: suspend (HomeSearchCard) -> Unit) {
        val search = draft.search ?: return
        block(search)
        basicWantedAdvertHelper.validate(search)
        buildHomeItems(null)
    }

    /**
     * state and translatableText do not change which event is sent beyond being passed along, and
     * a null text becomes an empty string.
     */
    fun showMessage(
        state: ItemKey?,
        text: String?,
        translatableText: String?,
        isError: Boolean,
    ) {
        sendEvent(HomeShowSnackbar(SnackbarItem(text.orEmpty(), translatableText, isError)))
    }

    /**
     * The empty-selection rebuild, the wait, the lookup and the final rebuild happen in this order
     * within one call. The event is SearchUpdate while a lookup is pending and null once it
     * finishes.
     */
    suspend fun loadSearchResults(
        query: String?,
        isDeleteKeyPressed: Boolean,
        fromInitialScreen: Boolean
    ) {
        val state = SearchUpdate
        val itemUi = draft.search ?: return

        // Clears the selection and rebuilds before the new query is stored, so this first rebuild
        // still shows the previous query text.
        updateSearch { itemUi.clearSelection() }

        // isFirstOpen takes isDeleteKeyPressed and isClearedByBackKey takes fromInitialScreen as
        // they are passed in.
        itemUi.query = TextInputState2(
            text = query,
            isFirstOpen = isDeleteKeyPressed,
            isClearedByBackKey = fromInitialScreen,
        )

        itemUi.message = null

        // A null query becomes an empty string after normalization.
        val requestQuery = query?.let {
            DateFormatter.normalize(it)
        }.orEmpty()

        // Queries shorter than two normalized characters never reach the repository. For example,
        // "a" clears the results and rebuilds, and "ab" goes on to the lookup.
        if (requestQuery.length < 2) {
            itemUi.results = emptyList()
            buildHomeItems(state)
            return
        }

        // delay is a cancellable suspension point, so if the calling coroutine is cancelled during
        // this half-second, no lookup or loading state follows.
        delay(500L)

        itemUi.query = itemUi.query.copy(isLoading = true)

        buildHomeItems(state)

        // runCatching also catches CancellationException, which is why the failure handling below
        // filters it out.
        val items = runCatching {
            mapSuggestions(requestQuery)
        }

        items.onSuccess {
            itemUi.results = it

            // An empty result still counts as success; the no_matches_found message with the list
            // icon explains the empty list.
            if (it.isEmpty()) {
                itemUi.message = ErrorInfo(
                    R.drawable.ic_list,
                    basicWantedAdvertBuilder.getString(R.string.no_matches_found),
                    "",
                )
            }
        }

        // On a real failure, results are not assigned and the error is mapped through the
        // builder's source, with no_matches_found as the fallback text. A cancellation shows no
        // message.
        items.exceptionOrNull()
            ?.takeIf { it !is CancellationException }
            ?.let { error ->
                val handler = basicWantedAdvertBuilder.getString(R.string.no_matches_found)

                itemUi.message = (basicWantedAdvertBuilder.source as AuthErrorMapper).toErrorState(error, "", handler)
            }

        // The loading flag is cleared on success, on failure and on a caught cancellation alike,
        // before the final rebuild.
        itemUi.query = itemUi.query.copy(isLoading = false)

        buildHomeItems(null)
    }

    override val logTag get() = tag

    /**
     * Clears the selection, opens the confirmation screen, launches a reload job and also rebuilds
     * at once, so the screen refreshes without waiting for that job.
     */
    fun onAdvertPosted(advert: PostedAdvert) {
        draft.selectedItem = null
        sendEvent(HomeOpenPostAdvertConfirmation(PostedResult(advert, true)))
        reload()
        buildHomeItems(null)
    }

    fun setLoadState(state: ItemState2) {
        loadingState.postValue(state)
    }

    /**
     * All coroutines started by this class go through here. key is passed unchanged to
     * BaseViewModel2.launch, which refresh and reload use to start otherwise identical jobs under
     * different keys.
     */
    fun launchJob(key: ItemKey?, block: suspend () -> Unit) {
        launch(key) {
            block()
        }
    }

    /**
     * Called from loadSearchResults inside runCatching, so any exception thrown by the repository
     * becomes an error message there.
     */
    fun mapSuggestions(query: String): ArrayList<PostAdArea> {
        val all = searchSuggestionsDao.find(query).getResults() as Iterable<PostAdArea>

        // Keeps at most the first five locations in the order the repository returns them.
        val topSearchSuggestions = all.take(5).mapTo(ArrayList()) { suggestion ->
            val areasList = suggestion.areas
            val size = areasList.size

            PostAdArea(
                suggestion.id,
                suggestion.name,
                areasList.mapIndexed { index, area ->
                    val areaName = if (size == 1) {
                        area.name
                    } else {
                        "${area.name} (${builder.getString(R.string.area_upper_case)} ${index + 1})"
                    }

                    // The outer area carries the display name, and the nested one keeps the same
                    // id with the unchanged name and a null third argument.
                    SearchArea(area.id, areaName, SearchArea(area.id, area.name, null))
                },
            )
        }

        return topSearchSuggestions
    }

    /**
     * Sets Loading before the connectivity check. With no connection it shows the no_connection
     * message and returns without calling inAppProductsHandler.
     */
    suspend fun fetchSuggestions(value: String) {
        setLoadState(ItemState2.Loading)

        val hasConnection = connectivityChecker.isConnected()

        if (!hasConnection) {
            showMessage(null, builder.getString(R.string.no_connection), null, false)

            return
        }

        inAppProductsHandler.purchase(value)
    }

    /**
     * Stores the chosen value and emits the selection event but does not rebuild the screen.
     */
    fun selectItem(item: ListItem) {
        draft.selectedItem = item.value
        sendEvent(SuggestionSelectedEvent(item))
    }

    /**
     * Does nothing when there is no search card. isPublishing is set and shown before the
     * suspending publish call, then cleared and shown again after the result is handled.
     */
    suspend fun publishDraft() {
        val itemUi = draft.search ?: return

        itemUi.isPublishing = true
        buildHomeItems(null)

        // The request is built with a fixed true flag on each publish.
        val uploadRequest = ImageUploadRequest2(true)

        val results = postAdvertHelper.publish(uploadRequest)

        // A redirect opens payment, a success goes through onAdvertPosted, and a failure shows its
        // own message or, when that is null, the builder's message for the failure code.
        when (results) {
            is PublishRedirect -> sendEvent(OpenPaymentEvent(results.redirect))

            is PublishSuccess -> onAdvertPosted(results.advert)

            is PublishFailure -> showToast(this, results.message ?: postAdvertBuilder.errorMessage(results.code))
        }

        itemUi.isPublishing = false

        buildHomeItems(null)
    }

    /**
     * Both this and reload rebuild the screen in a launched coroutine; only the key passed to
     * launchJob differs.
     */
    fun refresh() {
        launchJob(null) {
            buildHomeItems(null)
        }
    }

    fun reload() {
        launchJob(ItemKey(ReloadJob)) {
            buildHomeItems(null)
        }
    }

    companion object {
        /**
         * Shows s as a non-error message with no item key; publishDraft uses it to report
         * failures.
         */
        fun showToast(h: HomeViewModel2, s: String) {
            h.showMessage(null, s, null, false)
        }

        /**
         * The load state and the refresh event always carry the same flag: true gives Refreshing
         * and Loading, false gives Idle.
         */
        fun updateRefreshState(h: HomeViewModel2, boolean: Boolean) {
            h.setLoadState(if (boolean) ItemState2.Refreshing else ItemState2.Idle)
            h.sendEvent(if (boolean) HomeLoading else HomeIdle)
        }
    }

}
