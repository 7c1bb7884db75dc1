/*
 * Turns advert and advertiser data into display items for listing screens: labels, feature rows,
 * section headers, an advertiser card and an advertiser-type picker. Each constructor stores one
 * collaborator in dependency. Methods that need a collaborator cast it back to the type they
 * expect, so an instance works only for the methods that match the constructor it was built with.
 * Text comes from string resources through getString and is wrapped into styled items by the
 * Label, FeatureFlagProvider and AdvertViewModelBase helpers. The companion helpers build single
 * selectable or chevron rows without an instance.
 */
package unnamed


import android.app.Application
import com.ralletix.spareroomuk.R

class ListingUiFactory : AdvertViewModelBase {

    // The builder or helper handed to whichever constructor created this instance.
    val dependency: Any

    constructor(
        app: Application,
        blogsBuilder: JsonConverter
    ) : super(app) {
        dependency = blogsBuilder
    }

    constructor(
        app: Application,
        roomWantedAreasBuilder: AddressBuilder
    ) : super(app) {
        dependency = roomWantedAreasBuilder
    }

    constructor(
        app: Application,
        registrationCityBuilder: LabelFormatter
    ) : super(app) {
        dependency = registrationCityBuilder
    }

    constructor(
        priceCalculator: PriceCalculator,
        app: Application
    ) : super(app) {
        dependency = priceCalculator
    }


    constructor(
        app: Application,
        reviewsBuilder: ReviewsBuilder
    ) : super(app) {
        dependency = reviewsBuilder
    }

    constructor(
        app: Application,
        advertiserTypeOptionsBuilder: AdvertFormFields
    ) : super(app) {
        dependency = advertiserTypeOptionsBuilder
    }

    constructor(
        advertUtils: AdvertDisplayHelper,
        app: Application
    ) : super(app) {
        dependency = advertUtils
    }


    constructor(
        app: Application,
        subtitleUtil: ListingTextFormatter
    ) : super(app) {
        dependency = subtitleUtil
    }

    constructor(
        app: Application,
        connectivityChecker: ConnectivityChecker
    ) : super(app) {
        dependency = connectivityChecker
    }

    constructor(
        remoteConfig: RemoteConfigReader,
        app: Application
    ) : super(app) {
        dependency = remoteConfig
    }

    /**
     * With only the Application, dependency holds the Application itself, so any method that casts
     * dependency to another type throws on this instance.
     */
    constructor(
        app: Application
    ) : super(app) {
        dependency = app
    }

    constructor(
        app: Application,
        builder: ContentBuilder
    ) : super(app) {
        dependency = builder
    }


    /**
     * Builds the en-suite feature row: a fixed icon and the en_suite text weighted with
     * Padding.feature, with the text placed at the start.
     */
    fun enSuiteFeature(): IconTextItem2 {
        val icon = IconFactory.icon(
            icon = R.drawable.ic_ensuite
        )
        val text = getString(R.string.en_suite)
        val title = Label.buildWeightedText(text, Padding.feature)
        return IconTextItem2(icon, title, isTextStart = true)
    }

    /**
     * One flag picks both icon and text. True gives ic_furnished with furnished_female, and false
     * gives ic_unfurnished with unfurnished_female.
     */
    fun furnishingFeature(furnished: Boolean): IconTextItem2 {
        val icon = IconFactory.icon(
            icon = if (furnished) {
                R.drawable.ic_furnished
            } else {
                R.drawable.ic_unfurnished
            }
        )
        val text = if (furnished) {
            getString(R.string.furnished_female)
        } else {
            getString(R.string.unfurnished_female)
        }
        val title = Label.buildWeightedText(text, Padding.feature)
        return IconTextItem2(icon, title, isTextStart = true)
    }

    /**
     * Formats roomCount into room_upper_case. The flag only chooses the Label builder: true goes
     * through buildTextWithMap, false through localizeOther with a null first argument.
     */
    fun roomCountTitle(
        roomCount: Int,
        metrePaddingAlways: Boolean
    ): Label {
        val roomCountText = getString(R.string.room_upper_case, roomCount)
        return if (metrePaddingAlways) {
            Label.buildTextWithMap(text = roomCountText)
        } else {
            Label.localizeOther(null, roomCountText)
        }
    }

    /**
     * Requires the PriceCalculator constructor, since dependency is cast to it and any other
     * collaborator throws ClassCastException. Returns one label in which the rent text and the
     * deposit text are joined by the bullet_point string.
     */
    fun rentSummaryText(
        rent: PriceInfo,
        deposit: Int?,
        showInfoTooltip: Boolean
    ): Label {
        val priceCalculator = dependency as PriceCalculator
        val rentText = getString(R.string.amount_rent, priceCalculator.formatRent(rent, showInfoTooltip))
        // Falls back to "not available" when the deposit can't be formatted
        val depositAmount = try {
            // A null deposit is formatted as 0, so the deposit half is always present in the
            // output.
            priceCalculator.formatNumber(deposit ?: 0)
        } catch (e: Exception) {
            // The fallback string is resolved through priceCalculator.primary, which must be an
            // Application for this cast to succeed.
            StringResources.getString(priceCalculator.primary as Application, R.string.not_available)
        }
        val depositText = getString(
            R.string.amount_deposit,
            depositAmount
        )
        val priceText = listOf(rentText, depositText).joinToString(separator = getString(R.string.bullet_point))
        return Label.buildStyledText(
            value = priceText
        )
    }

    /**
     * singleRoomType chooses single_room or double_room. With checkAnnotationRTL true the result
     * is a plain styled label. With it false the result is a tag whose background comes from
     * DimenToken.roomTypeTag, with the same Padding.tag on both axes.
     */
    fun roomTypeText(
        singleRoomType: Boolean,
        checkAnnotationRTL: Boolean
    ): Label {
        val text = if (singleRoomType) getString(R.string.single_room) else getString(R.string.double_room)
        return if (checkAnnotationRTL) {
            Label.buildStyledText(
                value = text
            )
        } else {
            val overlayPadding = Dimens.resolve(DimenToken.roomTypeTag)
            Label.buildTagText(
                value = text,
                textColor = R.color.mineshaft_to_alice_blue,
                backgroundShape = overlayPadding,
                paddingHorizontal = Padding.tag,
                paddingVertical = Padding.tag
            )
        }
    }

    fun availabilityText(
        isAvailable: Boolean
    ): Label {
        // Text and colour switch together: available pairs with jade_to_spring_green and taken
        // with dust_grey_to_tower_grey.
        val text = if (isAvailable) getString(R.string.available) else getString(R.string.taken)
        val colorRes = if (isAvailable) R.color.jade_to_spring_green else R.color.dust_grey_to_tower_grey
        return Label.buildTextWithMap(text = text, colorRes = colorRes)
    }

    /**
     * Both headers use the same builder and differ only in their string and in the style passed to
     * backgroundShapeOf.
     */
    fun searchingInHeader(): ListHeader =
        FeatureFlagProvider.buildHeader(
            text = getString(R.string.searching_in),
            backgroundShape = AdvertViewModelBase.backgroundShapeOf(SearchingInHeaderStyle)
        )

    fun summaryHeader(): ListHeader =
        FeatureFlagProvider.buildHeader(
            text = getString(R.string.summary),
            backgroundShape = AdvertViewModelBase.backgroundShapeOf(SummaryHeaderStyle)
        )

    /**
     * Requires the AdvertDisplayHelper constructor. Returns four items in a fixed order: a header
     * spacer, a divider, a section spacer, then one UserItem for the advertiser. Optional parts of
     * that UserItem are null when their source data is missing or blank.
     */
    fun advertiserCard(advert: Advert2): ItemsHolder {
        val advertUtils = dependency as AdvertDisplayHelper
        val items = buildList<UiItem2> {
            add(headerSpacer())
            add(AdvertViewModelBase.sectionDivider())
            add(sectionSpacer())
            val advertiser = advert.advertiser
            // A type label is shown only for an OfferedAdvert. A TypedAdvertiser with a null
            // advertiserType yields no label. Any advertiser that is not a TypedAdvertiser is cast
            // to OtherAdvertiser, so any other kind throws here.
            val advertiserType = when {
                advert is OfferedAdvert ->
                    if (advertiser is TypedAdvertiser) {
                        advertiser.advertiserType?.let {
                            advertUtils.advertiserTypeOptionsBuilder.typeLabel(it, false)
                        }
                    } else {
                        advertUtils.advertiserTypeLabel(advertiser as OtherAdvertiser)
                    }
                else ->
                    null
            }
            val nameText = advertiser.name
            val memberSinceText = advertUtils.memberSinceText(advertiser)
            // Verified advertisers get the shield overlay on the avatar; all others pass null.
            val shieldIcon = if (advertiser.isVerified) {
                IconItem(icon = R.drawable.ic_shield_tick_border)
            } else {
                null
            }
            val backgroundShape = AdvertViewModelBase.backgroundShapeOf(AdvertiserCardStyle)
            // A null or blank name or member-since text is dropped, so the avatar receives null
            // rather than an empty headline or caption.
            val advertiserName = nameText?.takeIf { it.isNotBlank() }?.let {
                HeadlineBuilder.headline(text = it, style = AdvertiserNameStyle)
            }
            val memberSince = memberSinceText?.takeIf { it.isNotBlank() }?.let {
                Label.buildCaptionText(it)
            }
            // The same Spacing.advertiserAvatar value sizes the icon and fills both size arguments
            // of AdvertiserAvatar.
            val avatarSize = Spacing.advertiserAvatar
            val advertiserImage = AdvertiserAvatar(
                advertiserName,
                memberSince,
                R.color.gallery_to_outer_space,
                IconItem(icon = R.drawable.ic_avatar_whole, size = avatarSize),
                shieldIcon,
                false,
                avatarSize,
                avatarSize,
                backgroundShape
            )
            add(
                UserItem(
                    image = advertiserImage,
                    title = Label.buildPlainText(getString(R.string.about_the_advertiser)),
                    tagLine = Label.buildBodyText(AdvertDisplayHelper.advertiserTagLine(advertiser)),
                    advertiserAdvertType = advertiserType?.let {
                        Label.buildTextWithMap(text = it)
                    },
                    lastOnline = advertUtils.dateFormatter.formatRelative(advertiser.lastActive)?.let {
                        Label.buildTextWithMap(
                            styledText = StyledText.highlighted(
                                StringResources.getString(
                                    advertUtils.app,
                                    R.string.last_active_styled,
                                    it
                                ),
                                HighlightStyle
                            )
                        )
                    },
                    responseRate = when (advertiser.responseRate) {
                        is GoodResponseRate -> StringResources.getString(advertUtils.app, R.string.good)
                        is AverageResponseRate -> StringResources.getString(advertUtils.app, R.string.average)
                        is BelowAverageResponseRate -> StringResources.getString(advertUtils.app, R.string.below_average)
                        is LowResponseRate -> StringResources.getString(advertUtils.app, R.string.low)
                        // Each response-rate class maps to its own word, which is inserted into
                        // response_rate and highlighted. A null rate leaves the row out.
                        null -> null
                    }?.let {
                        Label.buildTextWithMap(
                            styledText = StyledText.highlighted(
                                StringResources.getString(
                                    advertUtils.app,
                                    R.string.response_rate,
                                    it
                                ),
                                HighlightStyle
                            )
                        )
                    }
                )
            )
        }

        return ItemsHolder(items = items)
    }

    companion object {

        /**
         * option carries the type, title and value in first, second and third. A row is selected
         * only when its type equals selectedType, so a null selectedType leaves every row
         * unselected.
         */
        @JvmStatic
        fun buildSelectableOption(
            option: ContentModel<AdvertiserType, String, String>,
            selectedType: AdvertiserType?
        ): CompoundButtonItem {
            val type = option.first as AdvertiserType
            return CompoundButtonItem.createOrangeRow(
                title = option.second as String,
                value = option.third as String,
                isSelected = type == selectedType,
                backgroundShape = AdvertViewModelBase.backgroundShapeOf(AdvertiserTypeOptionStyle(type))
            )
        }

        /**
         * Wraps the label text and value in a ChevronItem under the given id, with a right-chevron
         * end icon.
         */
        @JvmStatic
        fun buildChevronItem(
            itemId: ItemId,
            labelText: String,
            labelValue: Int
        ): ChevronItem = ChevronItem(
            id = itemId,
            chevronOption = ChevronOption(
                labelText = labelText,
                labelValue = labelValue,
                endIconRes = R.drawable.ic_chevron_right
            )
        )
    }

    /**
     * Requires the AdvertFormFields constructor. showBackBtn only swaps the icon between back and
     * close. sad decides whether the button gets the close action, so with sad false a null action
     * is passed whichever icon is shown.
     */
    fun advertiserTypeOptions(
        selectedType: AdvertiserType?,
        sad: Boolean,
        showBackBtn: Boolean
    ): UiNode {
        val titleText = getString(R.string.advertiser_type)
        val closeAction = ToolbarActions.close()
        val title = FeatureFlagProvider.buildTitleBarWithActionButton(
            title = titleText,
            buttonIcon = if (showBackBtn) R.drawable.ic_back else R.drawable.ic_close,
            buttonAction = if (sad) closeAction else null,
            backgroundShape = AdvertViewModelBase.backgroundShapeOf(AdvertiserTypeHeaderStyle)
        )

        val advertFormFields = dependency as AdvertFormFields
        // Adds five options in a fixed order, each checked against the same selectedType;
        // flatmateOption is requested with true.
        val optionsList = buildList<CompoundButtonItem> {
            add(buildSelectableOption(option = advertFormFields.liveInLandlordOption(), selectedType = selectedType))
            add(buildSelectableOption(option = advertFormFields.liveOutLandlordOption(), selectedType = selectedType))
            add(buildSelectableOption(option = advertFormFields.flatmateOption(true), selectedType = selectedType))
            add(buildSelectableOption(option = advertFormFields.formerFlatmateOption(), selectedType = selectedType))
            add(buildSelectableOption(option = advertFormFields.agentOption(), selectedType = selectedType))
        }

        return FlagResolver.newScaffold(title, optionsList)
    }
}
