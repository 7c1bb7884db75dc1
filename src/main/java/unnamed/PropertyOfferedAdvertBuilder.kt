/*
 * Builds ready-to-render view items (rows, toggles, radio options, toolbars, headers, quota cards
 * and a bar chart) from advert, session, household and statistics data, reading strings,
 * dimensions and colours through the base class. Each instance holds three untyped dependency
 * slots filled by whichever constructor created it. Each instance method casts those slots to the
 * types it needs, so a method works only on an instance built with a constructor that put matching
 * types in those slots; otherwise the Kotlin `as` cast throws ClassCastException. The companion
 * functions need no instance and wrap the option they are given as the row's click payload. The
 * only mutable state, idCounter, supplies increasing ids to the stats chart builder.
 */
package unnamed

import com.ralletix.model.business.Nationalities
import com.ralletix.model.business.Languages
import com.ralletix.model.business.advert.offered.CurrentHousehold
import com.ralletix.model.business.Occupation
import android.app.Application

import com.ralletix.spareroomuk.R

import java.time.ZonedDateTime
import com.ralletix.model.business.fads.AdvertDraft
import com.ralletix.model.business.AdvertItem
import unnamed.OptionItem4 as OptionItem
import com.ralletix.model.business.Occupation.Professional
import com.ralletix.model.business.Occupation.Student
import com.ralletix.model.business.Occupation.StudentsAndProfessionals as NoPreference
import com.ralletix.model.business.FeaturedAdsStatsHeaderItem
import com.ralletix.model.business.FeaturedAdsStatsItem
import com.ralletix.model.business.FeaturedAdsStatsSpaceItem

/**
 * Every constructor passes the Application to AdvertViewModelBase, which supplies getString,
 * color, getDimensionPixelSize, getDensityDimension and app to the methods below.
 */
class PropertyOfferedAdvertBuilder : AdvertViewModelBase {

    // Each constructor stores its own set of dependencies in these three fields.
    val primaryDependency: Any
    /**
     * Read as StringUtils by the results-count methods, as SearchUtils by draftLocationText, as
     * SavedAdvertsBuilder by savedAdvertsToolbar, as AdvertUtils by liveAdvertItems and as the
     * occupation SectionBuilder by currentHouseholdItems.
     */
    val secondaryDependency: Any
    /**
     * Read as StringUtils, NewAdvertConverter, ListingQuotasHelper or AdvertUtils depending on the
     * method, so the constructor used decides which of those methods can run.
     */
    val tertiaryDependency: Any

    /** The currency formatter: third for the stats and pricing builders, first for the listing one. */
    val currencyUtils: CurrencyUtils
        get() = tertiaryDependency as? CurrencyUtils ?: primaryDependency as CurrencyUtils

    /**
     * Starts at 0 and is raised only by statsChartItems, which pre-increments it for each chart,
     * header, space and row item. Ids therefore keep growing across calls on the same instance: a
     * first call with two rows yields ids 1 to 5, and a second call continues from 6.
     */
    var idCounter: Int = 0

    /**
     * Puts a SectionBuilder in the primary slot, a FeatureManager in the tertiary slot and a fixed
     * string in the secondary slot, so no method that casts the secondary slot can run on this
     * instance.
     */
    constructor(app: Application, roomsForRentBuilder: SectionBuilder, featureManager: FeatureManager) : super(app) {
        primaryDependency = roomsForRentBuilder
        tertiaryDependency = featureManager
        secondaryDependency = "BasicOfferedAdvertPropertyBuilder"
    }

    /**
     * The only constructor whose slots match liveAdvertItems: CurrencyUtils first, AdvertUtils
     * second and NewAdvertConverter third. The currencyUtils getter falls back to the primary slot
     * here.
     */
    constructor(
            app: Application,
            currencyUtils: CurrencyUtils,
            advertUtils: AdvertUtils,
            newAdvertConverter: NewAdvertConverter
    ) : super(app) {
        primaryDependency = currencyUtils
        secondaryDependency = advertUtils
        tertiaryDependency = newAdvertConverter
    }

    /**
     * Matches currentHouseholdItems, which reads the gender builder from the primary slot, the
     * occupation builder from the secondary slot and AdvertUtils from the tertiary slot.
     */
    constructor(
            app: Application,
            genderBuilder: SectionBuilder,
            occupationBuilder: SectionBuilder,
            advertUtils: AdvertUtils
    ) : super(app) {
        primaryDependency = genderBuilder
        secondaryDependency = occupationBuilder
        tertiaryDependency = advertUtils
    }

    /**
     * Keeps a handler and another PropertyOfferedAdvertBuilder and puts a fixed string in the
     * tertiary slot, so the currencyUtils getter falls back to casting the handler and throws.
     */
    constructor(app: Application, handler: BasicOfferedAdvertHandler, propertyBuilder: PropertyOfferedAdvertBuilder) : super(app) {
        primaryDependency = handler
        secondaryDependency = propertyBuilder
        tertiaryDependency = "BasicOfferedAdvertBuilder"
    }

    /**
     * The parameter order differs from the other constructors, with the Application last. The
     * SessionManager and DateUtils slots match quotaResetDateText and quotasExplainedText but not
     * listingQuotaItems, which needs a ListingQuotasHelper in the tertiary slot.
     */
    constructor(
            currencyUtils: CurrencyUtils,
            dateUtils: DateUtils,
            sessionManager: SessionManager,
            app: Application
    ) : super(app) {
        primaryDependency = sessionManager
        secondaryDependency = dateUtils
        tertiaryDependency = currencyUtils
    }

    /**
     * Matches statsChartItems, which casts the primary slot to DateUtils before it builds any
     * items.
     */
    constructor(
            app: Application,
            dateUtils: DateUtils,
            stringUtils: StringUtils,
            currencyUtils: CurrencyUtils
    ) : super(app) {
        primaryDependency = dateUtils
        secondaryDependency = stringUtils
        tertiaryDependency = currencyUtils
    }

    /**
     * Matches draftLocationText (SearchUtils second) and the results-count methods (StringUtils
     * third).
     */
    constructor(
            app: Application,
            googleApiUtil: FeatureManager,
            searchUtils: SearchUtils,
            stringUtils: StringUtils
    ) : super(app) {
        primaryDependency = googleApiUtil
        secondaryDependency = searchUtils
        tertiaryDependency = stringUtils
    }

    constructor(
            app: Application,
            faqSectionBuilder: SectionBuilder,
            stringUtils: StringUtils,
            currencyUtils: CurrencyUtils
    ) : super(app) {
        primaryDependency = faqSectionBuilder
        secondaryDependency = stringUtils
        tertiaryDependency = currencyUtils
    }

    constructor(
            app: Application,
            roomsForRentBuilder: SectionBuilder,
            propertySizeBuilder: SectionBuilder,
            propertyTypeBuilder: SectionBuilder
    ) : super(app) {
        primaryDependency = roomsForRentBuilder
        secondaryDependency = propertySizeBuilder
        tertiaryDependency = propertyTypeBuilder
    }

    /**
     * Matches savedAdvertsToolbar (SavedAdvertsBuilder second) and also the results-count methods,
     * because StringUtils sits in the tertiary slot here too.
     */
    constructor(
            app: Application,
            mapsBuilder: MapsBuilder,
            savedAdvertsBuilder: SavedAdvertsBuilder,
            stringUtils: StringUtils
    ) : super(app) {
        primaryDependency = mapsBuilder
        secondaryDependency = savedAdvertsBuilder
        tertiaryDependency = stringUtils
    }

    /**
     * Matches listingQuotaItems: the SessionManager goes to the primary slot and the
     * ListingQuotasHelper to the tertiary slot. The assignments are written out of order, but each
     * slot is still set exactly once.
     */
    constructor(
            app: Application,
            dateUtils: DateUtils,
            sessionManager: SessionManager,
            listingQuotasHelper: ListingQuotasHelper
    ) : super(app) {
        secondaryDependency = dateUtils
        primaryDependency = sessionManager
        tertiaryDependency = listingQuotasHelper
    }

    constructor(
            app: Application,
            billingPeriodBuilder: MessageBuilder,
            agentFeesBuilder: SectionBuilder,
            currencyUtils: CurrencyUtils
    ) : super(app) {
        primaryDependency = billingPeriodBuilder
        secondaryDependency = agentFeesBuilder
        tertiaryDependency = currencyUtils
    }

    constructor(
            app: Application,
            currencyUtils: CurrencyUtils,
            dateUtils: DateUtils,
            featureManager: FeatureManager
    ) : super(app) {
        primaryDependency = currencyUtils
        secondaryDependency = dateUtils
        tertiaryDependency = featureManager
    }

    /**
     * Matches occupationOptions, which casts the primary slot to the occupation SectionBuilder.
     */
    constructor(
            app: Application,
            occupationBuilder: SectionBuilder,
            genderBuilder: SectionBuilder,
            ageErrorMessageBuilder: MessageBuilder
    ) : super(app) {
        primaryDependency = occupationBuilder
        secondaryDependency = genderBuilder
        tertiaryDependency = ageErrorMessageBuilder
    }

    /**
     * Its SessionManager in the primary slot is enough for quotasExplainedText and
     * quotaResetDateText's first cast. quotaResetDateText then casts the secondary slot to
     * DateUtils, and that slot holds a BillingHelper here.
     */
    constructor(
            app: Application,
            sessionManager: SessionManager,
            billingHelper: BillingHelper,
            featureManager: FeatureManager
    ) : super(app) {
        primaryDependency = sessionManager
        secondaryDependency = billingHelper
        tertiaryDependency = featureManager
    }

    constructor(
            app: Application,
            reviewsBuilder: ReviewsBuilder,
            stringUtils: StringUtils,
            dateUtils: DateUtils
    ) : super(app) {
        primaryDependency = reviewsBuilder
        secondaryDependency = stringUtils
        tertiaryDependency = dateUtils
    }

    companion object {
        @JvmStatic
        fun chevronRow(key: ListKey, title: String, subtitle: String): RowItem4 {
            val data = RowData(title, null, subtitle, null, null, R.drawable.ic_chevron_right, null, null, false, false,
                    false, 16346)
            return RowItem4(key, data)
        }

        @JvmStatic
        fun settingsToggle(option: SettingsOption, title: String, checked: Boolean, iconRes: Int): OptionItem {
            return OptionItemFactory.toggleItem(title, 0.0F, null, null, false, true, checked, false,
                    IconFactory.createIcon(iconRes, 0.0F, 0.0F, false, null, false, null, 126),
                    0.0F, false, false, null, 0.0F, 0.0F, AdvertViewModelBase.wrapValue(option), 65182)
        }

        @JvmStatic
        fun accountRow(key: AccountRowKey, title: String, iconRes: Int): AccountRowItem {
            val data = RowData(title, null, null, iconRes, null, R.drawable.ic_chevron_right, null, null, false, false,
                    false, 16342)
            return AccountRowItem(key, data)
        }

        @JvmStatic
        fun preferenceToggle(option: PreferenceOption, title: String, checked: Boolean, iconRes: Int): OptionItem {
            return OptionItemFactory.toggleItem(title, 0.0F, null, null, false, true, checked, false,
                    IconFactory.createIcon(iconRes, 0.0F, 0.0F, false, null, false, null, 126),
                    0.0F, false, false, null, 0.0F, 0.0F, AdvertViewModelBase.wrapValue(option), 65182)
        }

        @JvmStatic
        fun detailItem(iconRes: Int, text: String): IconTextItem {
            val data = TextItemFactory.iconText(iconRes, text)
            return IconTextItem(IconTextKey(data), data, true)
        }

        @JvmStatic
        fun settingsRadio(option: SettingsOption, title: String, selected: Boolean, iconRes: Int): OptionItem {
            return OptionItemFactory.radioItem(OptionItem.factory, title, null, false, null, selected,
                    IconFactory.createIcon(iconRes, 0.0F, 0.0F, false, null, false, null, 126), true,
                    AdvertViewModelBase.wrapValue(option), 14)
        }

        @JvmStatic
        fun bodyText(text: String): TextItem {
            return TextItemFactory.textItem(TextItem.factory, text, null, 0.0F, 0, 0, 0.0F, 0.0F, null, 0.0F, 0.0F,
                    0.0F, 0.0F, false, false, null, false, null, false, null, null, 2097150)
        }
    }

    /**
     * Action row whose click payload is the BuyExtraListingsClick object. emailItem, phoneItem and
     * upgradeItem follow the same pattern with their own label, icon and payload.
     */
    fun buyExtraListingsItem(): OptionItem {
        return OptionItemFactory.actionItem(getString(R.string.buy_extra_listings),
                IconFactory.createIcon(R.drawable.ic_upgrade, 0.0F, 0.0F, false, null, false, null, 126), false,
                AdvertViewModelBase.wrapValue(BuyExtraListingsClick), 4)
    }

    fun infoItem(iconRes: Int, title: String): InfoItem2 {
        // The same margin dimension is passed for both spacing arguments, and InfoItemClick is the
        // click payload.
        return InfoItem2(iconRes, title, getDensityDimension(R.dimen.margin), getDensityDimension(R.dimen.margin),
                AdvertViewModelBase.wrapValue(InfoItemClick))
    }

    /**
     * Turns the session's listing-quota drop-off date into a long date, falling back to the
     * drop_off_date string when there is no session, no date, or the text does not parse. The
     * casts require a SessionManager in the primary slot and DateUtils in the secondary slot.
     */
    fun quotaResetDateText(): String {
        val session = (primaryDependency as SessionManager).session
        var formatted: String? = null
        val resetDate: String? = session?.listingQuotaDropOffDate
        // A missing date becomes an empty string so parseDateTime always receives a non-null
        // input; the result then decides between the formatted date and the fallback.
        val input = resetDate ?: ""
        val dateUtils = secondaryDependency as DateUtils
        val time: ZonedDateTime? = DateUtils.parseDateTime(input)
        if (time != null) {
            // Only the local calendar date is formatted, so the time and zone of the parsed value
            // are dropped.
            formatted = DateUtils.formatLongDate(time.toLocalDate())
        }
        return formatted ?: getString(R.string.drop_off_date)
    }

    fun emailItem(): OptionItem {
        return OptionItemFactory.actionItem(getString(R.string.email),
                IconFactory.createIcon(R.drawable.ic_email, 0.0F, 0.0F, false, null, false, null, 126), false,
                AdvertViewModelBase.wrapValue(EmailClick), 4)
    }

    /**
     * Returns the header block above map results in a fixed order: separator, spacing, the results
     * text, spacing, separator, section spacing, the button row and section spacing. With no total
     * count the text row is still added but is empty, so the layout does not shift.
     */
    fun mapResultsHeader(
            shownCount: Int,
            totalCount: Int?,
            isSearchHereEnabled: Boolean,
            showFilter: Boolean
    ): List<Any> {
        val items = buildList<Any> {
            add(AdvertViewModelBase.separator())
            add(AdvertViewModelBase.itemSpacing(this@PropertyOfferedAdvertBuilder))
            val factory = TextItem.factory
            val resultsText: TextItem
            if (totalCount == null) {
                resultsText = TextItemFactory.styledText(factory, "", null, TextAlignment.Center, true, null, 230)
            } else {
                val stringUtils = tertiaryDependency as StringUtils
                val shown = StringUtils.formatInteger(shownCount)
                // The total shown is never smaller than the shown count. For example, shown 30 and
                // total 25 displays 30 as the total, while shown 10 and total 250 displays 250;
                // the total goes through formatCappedCount.
                val total = if (totalCount >= shownCount) totalCount else shownCount
                val summary = getString(R.string.results_amount, shown, StringUtils.formatCappedCount(total),
                        ResourceUtils.quantityText(app, R.plurals.results, totalCount))
                resultsText = TextItemFactory.styledText(factory, summary, null, TextAlignment.Center, true, null, 230)
            }
            add(resultsText)
            add(AdvertViewModelBase.itemSpacing(this@PropertyOfferedAdvertBuilder))
            add(AdvertViewModelBase.separator())
            add(AdvertViewModelBase.sectionSpacing(this@PropertyOfferedAdvertBuilder))
            val buttons = buildList<Any> {
                // The search-here button is always present. When it is disabled, its enabled flag
                // is false and the icon receives the opposite flag.
                add(ButtonFactory.textButton(getString(R.string.search_here),
                        IconFactory.sizedIcon(R.drawable.ic_search, 12, !isSearchHereEnabled, false),
                        isSearchHereEnabled, AdvertViewModelBase.wrapValue(SearchHereClick), 8))
                // The filter button is optional, so the row holds two buttons without it and three
                // with it; the options button always comes last.
                if (showFilter) {
                    add(ButtonFactory.iconButton(
                            IconFactory.createIcon(R.drawable.ic_filter, 0.0F, 0.0F, false, null, false, null, 126),
                            AdvertViewModelBase.wrapValue(FilterClick)))
                }
                add(ButtonFactory.iconButton(
                        IconFactory.createIcon(R.drawable.ic_options, 0.0F, 0.0F, false, null, false, null, 126),
                        AdvertViewModelBase.wrapValue(OptionsClick)))
            }
            val weight = ButtonRowDefaults.weight
            add(ButtonRowItem(buttons, weight))
            add(AdvertViewModelBase.sectionSpacing(this@PropertyOfferedAdvertBuilder))
        }
        return items
    }

    /**
     * Uses the same pixel margin for both header paddings.
     */
    fun sectionHeader(key: ListKey, title: String): HeaderItem9 {
        val data = HeaderData4(title, getDimensionPixelSize(R.dimen.margin), getDimensionPixelSize(R.dimen.margin), 14)
        return HeaderItem9(key, data)
    }

    /**
     * Converts each live advert and splits it into featured and not-featured groups. Each group
     * that has items gets its own header, and a space plus divider go between the groups only when
     * both are present. A footer space is always appended, so an empty input returns a list
     * holding just that footer.
     */
    fun liveAdvertItems(liveAdverts: List<LiveAdvert>): ArrayList<Any> {
        val items = ArrayList<Any>()
        val featured = ArrayList<Any>()
        val notFeatured = ArrayList<Any>()
        for (liveAdvert in liveAdverts) {
            val key = AdvertListKey(liveAdvert.id())
            val advertDto = liveAdvert.advert()
            // Each advert is converted from its DTO before the AdvertUtils title and subtitle are
            // taken from the converted model.
            val advert = (tertiaryDependency as NewAdvertConverter).convert(advertDto)
            val advertUtils = secondaryDependency as AdvertUtils
            val title = advertUtils.title(advert)
            val subtitle = advertUtils.subtitle(advert)
            // The description puts the subtitle and the advert reference placeholder on separate
            // lines.
            val description = subtitle + "\n" + getString(R.string.advert_ref_placeholder, advert.reference())
            val bidType = getString(R.string.bid_type)
            val bidTypeValue = getString(if (liveAdvert.isDefaultBid()) R.string.def else R.string.custom)
            val bidPerClick = getString(R.string.bid_per_click)
            val currency = liveAdvert.bid().currency()
            val amount = liveAdvert.bid().amount()
            // The bid price is formatted with the CurrencyUtils in the primary slot, using the
            // bid's own currency and amount; the bid type shows the default or the custom label
            // depending on isDefaultBid.
            val price = CurrencyUtils.formatPrice(primaryDependency as CurrencyUtils, currency, amount)
            val bid = BidDetails(true, bidType, bidTypeValue, false, true, bidPerClick, price)
            val cardData = AdvertCardData(advert, null, null, null, null, null, null, null, null, null, title,
                    description, bid, null, null, null, false, false, null, 33095678)
            val item = AdvertItem4(key, cardData)
            // Input order is kept within each group; only the group decides where an advert lands.
            if (liveAdvert.isFeatured()) {
                featured.add(item)
                continue
            }
            notFeatured.add(item)
        }
        if (featured.isNotEmpty()) {
            items.add(sectionHeader(FeaturedListKey.FEATURING_HEADER, getString(R.string.featuring)))
            items.addAll(featured)
        }
        if (notFeatured.isNotEmpty()) {
            // At this point items is non-empty only if the featured group was added, so the
            // divider appears only between the two groups.
            if (items.isNotEmpty()) {
                items.add(SpaceItem11(FeaturedListKey.DIVIDER_SPACE, getDimensionPixelSize(R.dimen.margin_medium)))
                items.add(DividerItem9(FeaturedListKey.DIVIDER))
            }
            items.add(sectionHeader(FeaturedListKey.NOT_FEATURING_HEADER, getString(R.string.not_featuring)))
            items.addAll(notFeatured)
        }
        items.add(SpaceItem11(FeaturedListKey.FOOTER_SPACE, getDimensionPixelSize(R.dimen.footer)))
        return items
    }

    /**
     * Returns one quota card, or null when there is no session or the quota helper's session is
     * neither near nor at the limit. The near-limit state shows a two-thirds message with no
     * button. Otherwise the card explains the allowance and adds a reset-date line plus a matching
     * button: contact support when the session asks for it, buy extra listings for upgraded users,
     * and upgrade for the rest.
     */
    fun listingQuotaItems(): List<Any>? {
        val sessionManager = primaryDependency as SessionManager
        val session = sessionManager.session ?: return null
        val helperSession = ((tertiaryDependency as ListingQuotasHelper).sessionManager as SessionManager).session
        // The gate reads the session held by the helper's own SessionManager, while the card text
        // below reads the session from the primary slot.
        if (helperSession == null || !helperSession.isNearListingQuotaLimit && !helperSession.isAtListingQuotaLimit) {
            return null
        }
        val title = getString(R.string.listing_allowance)
        // Missing used and period values become empty strings so the format arguments are never
        // null.
        val usedListings = session.listingQuotaUsed ?: ""
        val allowance = session.listingQuotaAmount
        val period = session.allowancePeriod() ?: ""
        val message: String
        // The near-limit check comes first, so a session flagged both near and at the limit gets
        // the two-thirds message and no button, while the badge below still says at limit.
        if (session.isNearListingQuotaLimit) {
            message = getString(R.string.quotas_two_thirds_reached, usedListings, allowance, period)
        } else {
            // Reached only when the session is not near the limit, so in this branch the card is
            // built for the at-limit state.
            val resetDate = quotaResetDateText()
            val builder = StringBuilder()
            builder.append(getString(R.string.quotas_explained, allowance, period))
            builder.append("\n\n")
            if (session.shouldContactSupport()) {
                builder.append(getString(R.string.quotas_post_contact_support, resetDate))
            } else if (sessionManager.isUpgraded()) {
                builder.append(getString(R.string.quotas_post_buy_listing, resetDate))
            } else {
                builder.append(getString(R.string.quotas_post_upgrade, resetDate))
            }
            message = builder.toString()
        }
        val padding = getDimensionPixelSize(R.dimen.margin_bigger)
        // Only the at-limit flag picks the badge: red colours and the at_limit label when true,
        // grey colours and the near_limit label otherwise.
        val badge = when (session.isAtListingQuotaLimit) {
            true -> BadgeData(getString(R.string.at_limit), null, R.color.white_to_swamp,
                    R.color.torch_red_to_sunset_orange, null)
            false -> BadgeData(getString(R.string.near_limit), null, R.color.dust_grey_to_tower_grey,
                    R.color.gallery_to_outer_space, null)
        }
        val card = InfoCardData(R.drawable.ic_list, title, message, padding, badge, null, null)
        // The button label follows the same three-way choice as the message suffix above, so the
        // card text and the button always name the same action.
        val buttonText = if (!session.isNearListingQuotaLimit) {
            if (session.shouldContactSupport()) getString(R.string.contact_support)
            else if (sessionManager.isUpgraded()) getString(R.string.buy_extra_listings)
            else getString(R.string.upgrade)
        } else null
        // Wrapped in a single-item list so callers can add it straight into a list of rows.
        return listOf(QuotaCardItem(card, buttonText, session.isAtListingQuotaLimit))
    }

    fun quotasExplainedText(): TextItem {
        // With no session, both the allowance and the period fall back to empty strings instead of
        // failing.
        val session = (primaryDependency as SessionManager).session
        val allowance = session?.listingQuotaAmount ?: ""
        val period = session?.allowancePeriod()
        return bodyText(getString(R.string.quotas_explained, allowance, period ?: ""))
    }

    /**
     * Joins the capped count and the plural noun with the two_values format. The same count
     * chooses the plural form, so a count of 1 picks the singular form of the results plural.
     */
    fun resultsCountText(count: Int): String {
        val stringUtils = tertiaryDependency as StringUtils
        return getString(R.string.two_values, StringUtils.formatCappedCount(count),
                ResourceUtils.quantityText(app, R.plurals.results, count))
    }

    /**
     * Builds the miscellaneous preference toggles in a fixed order under a header. The couples and
     * vegetarian toggles appear only when the advert is not for a whole property, and the LGBTQ
     * toggle only when the state allows it. The pets and smoking toggles always appear, and
     * references always comes last after a section spacing.
     */
    fun miscellaneousPreferences(state: PreferencesState): List<Any> {
        val items = buildList<Any> {
            val preferences = state.preferences
            add(AdvertViewModelBase.separator())
            add(AdvertViewModelBase.headerSpacing(this@PropertyOfferedAdvertBuilder))
            add(TextItem.factory.header(getString(R.string.miscellaneous)))
            add(AdvertViewModelBase.itemSpacing(this@PropertyOfferedAdvertBuilder))
            val isWholeProperty = state.isWholeProperty
            if (!isWholeProperty) {
                add(preferenceToggle(CouplesWelcomeEvent, getString(R.string.couples_welcome), preferences.couplesWelcome,
                        R.drawable.ic_couple))
            }
            if (state.showLgbtqOption) {
                add(preferenceToggle(LgbtqPreferredEvent, getString(R.string.lgbtq_preferred), preferences.lgbtqPreferred,
                        R.drawable.ic_lgbt))
            }
            add(preferenceToggle(PetsConsideredEvent, getString(R.string.pets_considered), preferences.petsConsidered,
                    R.drawable.ic_pets))
            add(preferenceToggle(SmokingAllowedEvent, getString(R.string.smoking_allowed), preferences.smokingAllowed,
                    R.drawable.ic_smoking))
            if (!isWholeProperty) {
                add(preferenceToggle(VegetariansPreferredEvent, getString(R.string.vegetarians_preferred),
                        preferences.vegetariansPreferred, R.drawable.ic_vegetarians))
            }
            add(AdvertViewModelBase.sectionSpacing(this@PropertyOfferedAdvertBuilder))
            add(preferenceToggle(ReferencesRequiredEvent, getString(R.string.references_required),
                    preferences.referencesRequired, R.drawable.ic_references))
        }
        return items
    }

    /**
     * Builds three radio options under an occupation header. Each one is selected by a type check
     * against the given occupation, so exactly one is checked when selected is one of those three
     * types. The professional and student labels come from the occupation SectionBuilder in the
     * primary slot and depend on the context passed in.
     */
    fun occupationOptions(selected: Occupation, occupationContext: OccupationContext): List<Any> {
        val items = buildList<Any> {
            add(TextItem.factory.header(getString(R.string.occupation)))
            add(AdvertViewModelBase.itemSpacing(this@PropertyOfferedAdvertBuilder))
            val factory = OptionItem.factory
            val occupationBuilder = primaryDependency as SectionBuilder
            add(OptionItemFactory.radioItem(factory, occupationBuilder.occupationLabel(Professional, occupationContext),
                    null, false, null, selected is Professional,
                    IconFactory.createIcon(R.drawable.ic_professional, 0.0F, 0.0F, false, null, false, null, 126), true,
                    AdvertViewModelBase.wrapValue(OccupationSelected(Professional)), 14))
            add(OptionItemFactory.radioItem(factory, occupationBuilder.occupationLabel(Student, occupationContext),
                    null, false, null, selected is Student,
                    IconFactory.createIcon(R.drawable.ic_student, 0.0F, 0.0F, false, null, false, null, 126), true,
                    AdvertViewModelBase.wrapValue(OccupationSelected(Student)), 14))
            // The no-preference option is built through the factory's iconRadioItem with an empty
            // icon, unlike the two options above.
            add(factory.iconRadioItem(getString(R.string.noPreference), selected is NoPreference,
                    IconModel(R.drawable.ic_empty),
                    AdvertViewModelBase.wrapValue(OccupationSelected(NoPreference))))
        }
        return items
    }

    fun phoneItem(): OptionItem {
        return OptionItemFactory.actionItem(getString(R.string.phone),
                IconFactory.createIcon(R.drawable.ic_phone, 0.0F, 0.0F, false, null, false, null, 126), false,
                AdvertViewModelBase.wrapValue(PhoneClick), 4)
    }

    /**
     * Builds a bar chart followed by a data header, a small space and one text row per stat. Bars
     * are ordered by SortComparator(21), while the rows keep the caller's order. Stats whose date
     * cannot be formatted are skipped in either part, so the chart and the rows can differ in
     * length.
     */
    fun statsChartItems(
            stats: List<DailyStat>,
            rawValue: (DailyStat) -> Number,
            formattedValue: (DailyStat) -> String,
            onBarSelected: (Int) -> Unit,
            step: Float
    ): ArrayList<Any> {
        val items = ArrayList<Any>()
        val barColor = color(R.color.bright_turquoise_to_picton_blue)
        val selectionListener = ChartSelectionListener(0, onBarSelected)
        val values = ArrayList<Float>()
        val labels = LinkedHashMap<Float, String>()
        val formattedValues = LinkedHashMap<Float, String>()
        val dateUtils = primaryDependency as DateUtils
        for (stat in stats.sortedWith(SortComparator(21))) {
            val date: ZonedDateTime = stat.date.date
            // The label map is keyed by bar index, so the first kept stat is at 0.0, the second at
            // 1.0, and so on; a stat skipped here does not use up an index.
            val label = DateUtils.formatWithPattern(date, "dd/MM") ?: continue
            val value = rawValue(stat).toFloat()
            values.add(value)
            labels[(values.size - 1).toFloat()] = label
            // Value texts are keyed by the value itself, so bars with equal values share one entry
            // and the later stat's text wins. A zero value gets an empty label.
            formattedValues[value] = if (value == 0.0F) "" else formattedValue(stat)
        }
        val maxValue = values.maxByOrNull { it }
        // round the chart's top value up to a multiple of step
        var chartMax = NumberUtils.round(if (maxValue != null) maxValue + 0.5F else step)
        // Counts up in whole units until the top is a multiple of step. For example, if rounding
        // gives 13 and step is 5, the loop moves to 14 and then 15.
        while (chartMax % step != 0.0F) {
            chartMax += 1.0F
        }
        val chartId = (++idCounter).toString()
        val lineWidth = getDimensionPixelSize(R.dimen.zero_point_five).toFloat()
        val barSpacing = getDimensionPixelSize(R.dimen.two).toFloat()
        val labelColor = color(R.color.dust_grey_to_tower_grey)
        val labelTextSize = getDensityDimension(R.dimen.text_size_small)
        val valueTextSize = getDensityDimension(R.dimen.text_size_small)
        // The axis maximum leaves 10% headroom above the rounded top, so a top of 15 gives an axis
        // of 16.5.
        val chartData = BarChartData(values, labels, formattedValues, selectionListener, 0.1F * chartMax + chartMax,
                barColor, lineWidth, barSpacing, labelColor, labelTextSize, valueTextSize)
        items.add(ChartItem(chartId, chartData))
        val headerId = (++idCounter).toString()
        val header = getString(R.string.data)
        items.add(FeaturedAdsStatsHeaderItem(headerId, header))
        val spaceId = (++idCounter).toString()
        val space = getDimensionPixelSize(R.dimen.margin_small)
        items.add(FeaturedAdsStatsSpaceItem(spaceId, space))
        val rows = ArrayList<Any>()
        // Rows use the unsorted input and formattedValue directly, so a zero value shows its
        // formatted text here even though its bar label is empty.
        for (stat in stats) {
            val date = DateUtils.formatShortDate(stat.date.date) ?: continue
            val rowId = (++idCounter).toString()
            rows.add(FeaturedAdsStatsItem(rowId, date, formattedValue(stat)))
        }
        items.addAll(rows)
        return items
    }

    /**
     * Returns the location text built by SearchUtils, or null when the draft's postcode is blank
     * or the built text is blank, so callers can treat both cases as having no location.
     */
    fun draftLocationText(draft: AdvertDraft): String? {
        val location = draft.location
        val locationText = (secondaryDependency as SearchUtils).locationText(location)
        return if (draft.location.postcode().isBlank() || locationText.isBlank()) null else locationText
    }

    /**
     * The title and subtitle appear only for a SavedAdvertsHeader. The subtitle additionally needs
     * filters with a sort filter and shows that filter's label from the SavedAdvertsBuilder in the
     * secondary slot; any other header gets an empty toolbar with the same click payload.
     */
    fun savedAdvertsToolbar(header: DialogHeader, filters: SavedAdvertsFilters?): ToolbarItem {
        val isSavedAdverts = header is SavedAdvertsHeader
        var subtitle: String? = null
        val title = if (isSavedAdverts) getString(R.string.saved_adverts) else null
        if (isSavedAdverts && filters != null) {
            val sortFilter = filters.sortFilter
            if (sortFilter != null) {
                subtitle = (secondaryDependency as SavedAdvertsBuilder).sortLabel(sortFilter)
            }
        }
        return ToolbarFactory.toolbar(title, null, null, subtitle, null, null, null,
                AdvertViewModelBase.wrapValue(SavedAdvertsToolbarClick), 246)
    }

    fun propertyToolbar(): ToolbarItem {
        return ToolbarFactory.toolbar(getString(R.string.property_upper_case), null, null, null, null, null, null,
                AdvertViewModelBase.wrapValue(PropertyToolbarClick), 254)
    }

    fun rentToolbar(): ToolbarItem {
        return ToolbarFactory.toolbar(getString(R.string.rent), null, null, getString(R.string.total_for_whole_property), null,
                null, null, AdvertViewModelBase.wrapValue(RentToolbarClick), 246)
    }

    fun actionRequiredToolbar(): ToolbarItem {
        return ToolbarFactory.iconToolbar(getString(R.string.action_required), R.drawable.ic_close, null, null,
                AdvertViewModelBase.wrapValue(ActionRequiredCloseClick), 12)
    }

    /**
     * The title switches between tenant and flatmate wording; the click payload is
     * PreferencesToolbarClick either way.
     */
    fun preferencesToolbar(forTenant: Boolean): ToolbarItem {
        return ToolbarFactory.toolbar(
                getString(if (forTenant) R.string.new_tenant_preferences else R.string.new_flatmate_preferences), null,
                null, null, null, null, null, AdvertViewModelBase.wrapValue(PreferencesToolbarClick), 254)
    }

    /**
     * Lists the current household as icon-and-text rows under a space and a title. The flatmates
     * row is always present, then optional age, occupation, LGBTQ, language and nationality rows,
     * then smoking and pets rows, which are always added. The gender builder, occupation builder
     * and AdvertUtils come from the primary, secondary and tertiary slots in that order.
     */
    fun currentHouseholdItems(currentHousehold: CurrentHousehold): List<Any> {
        val items = buildList<Any> {
            add(SectionSpaceItem(HouseholdSpaceKey))
            add(SectionTitleItem(HouseholdTitleKey, getString(R.string.existing_flatmates)))
            val flatmates = currentHousehold.flatmates
            val showCountOnly = flatmates.showCountOnly
            val genderBuilder = primaryDependency as SectionBuilder
            val flatmatesItem: IconTextItem
            // In count-only mode the row reads as the other-flatmate count plus its plural noun.
            // Otherwise it joins the gender text with a phrase for one or several other flatmates:
            // for example, an other count of 2 gives the gender text, a comma, and the
            // multiple-flatmates text with 2. A count of 0 leaves just the gender text.
            if (showCountOnly) {
                flatmatesItem = detailItem(genderBuilder.genderIcon(flatmates),
                        getString(R.string.two_values, flatmates.otherCount(),
                                ResourceUtils.quantityText(app, R.plurals.flatmates, flatmates.otherCount())))
            } else {
                val parts = buildList<String> {
                    add(genderBuilder.genderText(flatmates))
                    if (flatmates.otherCount() == 1) {
                        add(getString(R.string.single_other_flatmate))
                    } else if (flatmates.otherCount() > 1) {
                        add(getString(R.string.multiple_other_flatmates, flatmates.otherCount()))
                    }
                }
                val joined = parts.joinToString(", ")
                flatmatesItem = detailItem(genderBuilder.genderIcon(flatmates), joined)
            }
            add(flatmatesItem)

            val ageRange = currentHousehold.ageRange
            val minAge = ageRange.min
            val maxAge = ageRange.max
            // Both ages present and different, for example 22 and 30, give a range. Equal ages or
            // only a minimum give one age from the minimum, only a maximum gives one age from the
            // maximum, and no ages give no row.
            val ageItem = if (minAge != null && maxAge != null && minAge != maxAge) {
                detailItem(R.drawable.ic_cake, getString(R.string.range_years_old, minAge, maxAge))
            } else if (minAge != null) {
                detailItem(R.drawable.ic_cake, getString(R.string.number_years_old, minAge))
            } else if (maxAge == null) {
                null
            } else {
                detailItem(R.drawable.ic_cake, getString(R.string.number_years_old, maxAge))
            }
            if (ageItem != null) {
                add(ageItem)
            }

            val occupation = currentHousehold.occupation
            val occupationBuilder = secondaryDependency as SectionBuilder
            // No preference adds two rows, professional and then student, each with its own icon.
            // Occupation values other than the three handled types add nothing.
            val occupationItems: List<IconTextItem>? = when (occupation) {
                is Professional -> listOf(detailItem(R.drawable.ic_professional,
                        occupationBuilder.occupationText(occupation, flatmates)))
                is Student -> listOf(detailItem(R.drawable.ic_student,
                        occupationBuilder.occupationText(occupation, flatmates)))
                is NoPreference -> listOf<IconTextItem>(
                        detailItem(R.drawable.ic_professional, occupationBuilder.occupationText(Professional, flatmates)),
                        detailItem(R.drawable.ic_student, occupationBuilder.occupationText(Student, flatmates)))
                else -> null
            }
            if (occupationItems != null) {
                addAll(occupationItems)
            }

            val lgbtqItem = if (!currentHousehold.lgbtq) null
            else detailItem(R.drawable.ic_lgbt, getString(R.string.lgbtq_household))
            if (lgbtqItem != null) {
                add(lgbtqItem)
            }

            val advertUtils = tertiaryDependency as AdvertUtils
            // The language and nationality rows are added only when the id lookup succeeds and the
            // resolved resource text is not blank. Both names are resolved through the Application
            // held by AdvertUtils, not the base class's app.
            val language = Languages.findById(currentHousehold.language)
            val advertUtilsApp = advertUtils.app
            val languageName = if (language == null) null
            else ResourceUtils.textWithArgs(advertUtilsApp, language.stringResource)
            val languageItem = if (languageName != null && !languageName.isBlank()) {
                detailItem(R.drawable.ic_language, languageName)
            } else null
            if (languageItem != null) {
                add(languageItem)
            }

            val nationality = Nationalities.find(currentHousehold.nationality)
            val nationalityName = if (nationality == null) null
            else ResourceUtils.textWithArgs(advertUtilsApp, nationality.stringResource)
            var nationalityItem: IconTextItem? = null
            if (nationalityName != null && !nationalityName.isBlank()) {
                nationalityItem = detailItem(R.drawable.ic_world, nationalityName)
            }
            if (nationalityItem != null) {
                add(nationalityItem)
            }

            // The plural form of the smoker and non-smoker text is chosen from the flatmates'
            // people count, and one of the two rows is always added.
            val peopleCount = flatmates.peopleCount
            add(if (currentHousehold.hasSmokers) {
                detailItem(R.drawable.ic_smoking, ResourceUtils.quantityText(app, R.plurals.smokers, peopleCount))
            } else {
                detailItem(R.drawable.ic_non_smoking,
                        ResourceUtils.quantityText(app, R.plurals.non_smokers, peopleCount))
            })
            add(if (currentHousehold.hasPets) detailItem(R.drawable.ic_pets, getString(R.string.pets))
            else detailItem(R.drawable.ic_no_pets, getString(R.string.no_pets)))
        }
        return items
    }

    fun upgradeItem(): OptionItem {
        return OptionItemFactory.actionItem(getString(R.string.upgrade),
                IconFactory.createIcon(R.drawable.ic_upgrade, 0.0F, 0.0F, false, null, false, null, 126), false,
                AdvertViewModelBase.wrapValue(UpgradeClick), 4)
    }
}
