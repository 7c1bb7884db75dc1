/*
 * Builds advert card content and text, maps chart values to pixels, wraps an HTTP request, runs
 * search deletes on a database, and places lazy-list items, with the constructor deciding which of
 * these one instance does. Each constructor sets variant and fills the seven untyped slots with
 * its own objects, and most methods cast those slots to the types their own constructor stored.
 * For advert display, buildCardModel pulls together title, genderLabel, newnessText and
 * isFreeToContact, which read strings through the Application in first, the session in second,
 * prices in third, occupations in fourth, dates in sixth and room types in seventh. For charts, a
 * value matrix, the viewport's touch matrix and an offset matrix are applied in that order to go
 * from values to pixels, and inverted in reverse order to go back. The request slots hold url,
 * method, headers, body and tags, and the list slots hold scratch collections that onItemsMeasured
 * reuses and clears on each pass.
 */
package unnamed

import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.business.advert.Advertiser

import okhttp3.HttpUrl as RequestUrl
import okhttp3.CacheControl
import okhttp3.Headers as HeaderList
import okhttp3.Headers.Builder as HeaderListBuilder
import okhttp3.RequestBody
import okhttp3.internal.isSensitiveHeader
import com.github.mikephil.charting.utils.ViewPortHandler as ChartViewport
import com.github.mikephil.charting.utils.MPPointD as ChartPoint
import androidx.compose.ui.unit.IntOffset
import androidx.collection.ArraySet as CompactSet
import androidx.core.os.bundleOf

import android.accounts.Account
import android.app.Application
import android.content.ContextWrapper
import android.graphics.Matrix
import android.graphics.Path
import android.view.View
import com.ralletix.db.RalletixDatabase
import unnamed.TypesConverter as SearchConverters
import com.ralletix.spareroomuk.R
import com.ralletix.model.business.BadgeItem as Badge
import unnamed.BackgroundDrawableFactory as CardBorder
import unnamed.CornerShape as CornerRadii
import unnamed.OutlineArgs as CardBackground
import unnamed.Stroke as BorderStroke
import com.ralletix.ui.widget.TextView
import java.math.BigInteger
import java.util.Collections
import kotlin.math.ceil
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.advert.wanted.AdWanted
import com.ralletix.model.business.advert.offered.OfferedAdvertiser
import com.ralletix.model.business.advert.wanted.WantedAdvertiser
import com.ralletix.model.business.filters.Filters.RoomTypes as RoomType

/**
 * ButtonHost is met only through root(), which returns first as a View, so it works only for
 * instances built by the view constructor.
 */
class AdvertDisplayHelper : ButtonHost {

    // Selects which of the merged roles this instance plays; the slots below hold different objects per role.
    @JvmField
    val variant: Int

    /**
     * The main object of each role: a View, the Account, the key-to-animation map, the value
     * Matrix, the request url, the database or the Application.
     */
    @JvmField
    var first: Any? = null

    /**
     * Viewport for charts, built headers for requests, the lazily loaded converters for the
     * database, the PriceCalculator for adverts, a read-only copy of the items for the account,
     * and the leftover-key set for lists.
     */
    @JvmField
    var third: Any? = null

    /**
     * Shared query 0 for the database, the OccupationBuilder for adverts, the request body, the
     * one-float array for charts, the account's primaryName, and items moving in from the start
     * for lists.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Scratch Matrix for inversions in the chart role, the alternate url for requests, the
     * AdvertFormFields for adverts, shared query 1, the secondaryName, and items moving in from
     * the end for lists.
     */
    @JvmField
    var fifth: Any? = null

    /**
     * The two-float point buffer for charts, the copied tags for requests, DateUtils for adverts,
     * shared query 2, sign-in defaults for the account, and items placed before the viewport for
     * lists.
     */
    @JvmField
    var sixth: Any? = null

    /**
     * The parsed CacheControl cache for requests, which no constructor sets, the SubtitleUtil for
     * adverts, shared query 3, an extra Matrix for charts, and items placed after the viewport for
     * lists.
     */
    @JvmField
    var seventh: Any? = null

    /**
     * The offset Matrix for charts, the method for requests, the SearchEntityAdapter for the
     * database, the SessionManager2 for adverts, the account's item set, and the last key-index
     * map for lists.
     */
    @JvmField
    var second: Any? = null

    /**
     * Puts the seven views into the slots in argument order, so view goes to first, view1 to
     * second and so on, with the TextView last in seventh.
     */
    constructor(
        view: View?,
        view1: View?,
        view2: View?,
        view3: View?,
        view4: View?,
        view5: View?,
        view6: TextView?,
        variant: Int,
    ) {
        this.variant = variant
        first = view
        second = view1
        third = view2
        fourth = view3
        fifth = view4
        sixth = view5
        seventh = view6
    }

    /**
     * Account role with variant 3; nothing here reads the slots back except through the shared
     * field names.
     */
    constructor(account: Account?, items: CompactSet<*>?, primaryName: String?, secondaryName: String?) {
        this.variant = 3
        // The sign-in defaults object is kept as-is in sixth and is not copied.
        val defaults = com.google.android.gms.signin.SignInOptions.zaa
        first = account
        // A null item set turns into an empty set. Otherwise second is a read-only view of the
        // caller's set, so later changes to items still show through it.
        val set: Set<*> = if (items == null) {
            Collections.emptySet<Any?>()
        } else {
            Collections.unmodifiableSet(items)
        }
        second = set
        val map: Map<Any?, Any?> = Collections.emptyMap()
        fourth = primaryName
        fifth = secondaryName
        sixth = defaults
        // Copying into a new HashSet gives third a snapshot that does not follow later changes to
        // items, unlike second.
        val set1 = HashSet<Any?>(set)
        val iterator = map.values.iterator()
        if (iterator.hasNext()) {
            iterator.next()
            throw NullPointerException()
        }
        third = Collections.unmodifiableSet(set1)
    }

    /**
     * Only variant 5 sets up the list-placement collections; any other variant leaves every slot
     * null.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            5 -> {
                // first maps item keys to their animations, third collects leftover keys, fourth
                // and fifth hold items moving in from the start and end, and sixth and seventh
                // hold items placed before and after the viewport.
                first = LinkedHashMap<Any?, Any?>()
                third = LinkedHashSet<Any?>()
                fourth = ArrayList<Any?>()
                fifth = ArrayList<Any?>()
                sixth = ArrayList<Any?>()
                seventh = ArrayList<Any?>()
            }
            else -> {}
        }
    }

    /**
     * Chart role with variant 8. prepareValueMatrix and prepareOffsetMatrix must run before any
     * conversion, because the value and offset matrices start as identity.
     */
    constructor(viewport: ChartViewport?) {
        this.variant = 8
        first = Matrix()
        second = Matrix()
        fourth = FloatArray(1)
        fifth = Matrix()
        sixth = FloatArray(2)
        seventh = Matrix()
        Matrix()
        // The viewport supplies the content rectangle and the touch matrix that carries the user's
        // pan and zoom.
        third = viewport
    }

    /**
     * Request role with variant 7. Headers are built once here and tags are copied, so later edits
     * to the draft do not change this instance.
     */
    constructor(builder: RequestDraft) {
        this.variant = 7
        val url = builder.url as RequestUrl?
        if (url == null) {
            throw IllegalStateException("url == null")
        }
        first = url
        second = builder.method as String?
        third = (builder.headers as HeaderListBuilder).build()
        fourth = builder.body as RequestBody?
        fifth = builder.alternateUrl as RequestUrl?
        sixth = (builder.tags as Map<*, *>).toMap()
    }

    /**
     * Database role with variant 0. third stays null here so that searchConverters can fill it on
     * first use.
     */
    constructor(database: RalletixDatabase?) {
        this.variant = 0
        first = database
        // The entity adapter gets this helper as well as the database.
        second = SearchEntityAdapter(this, database)
        // The four shared queries get indexes 0 to 3 and go into fourth to seventh in that order.
        fourth = SearchSharedQuery(database, 0)
        fifth = SearchSharedQuery(database, 1)
        sixth = SearchSharedQuery(database, 2)
        seventh = SearchSharedQuery(database, 3)
    }

    /** The application the text helpers read from; held in first by the Application constructor. */
    val app: Application get() = first as Application

    /**
     * Advert display role with variant 1. Every text and card method below reads its collaborators
     * from these slots.
     */
    constructor(
        context: Application,
        sessionManager: SessionManager2,
        priceCalculator: PriceCalculator,
        occupationBuilder: OccupationBuilder,
        advertiserTypeOptionsBuilder: AdvertFormFields,
        dateUtils: DateUtils,
        subtitleUtil: SubtitleUtil,
    ) {
        this.variant = 1
        first = context
        second = sessionManager
        third = priceCalculator
        fourth = occupationBuilder
        fifth = advertiserTypeOptionsBuilder
        sixth = dateUtils
        seventh = subtitleUtil
    }

    /**
     * Turns chart values into screen pixels in place, with the value matrix first, then pan and
     * zoom, then the content offset. The matrices do not commute, so swapping the order would put
     * points in the wrong place.
     */
    fun valuesToPixels(points: FloatArray) {
        (first as Matrix).mapPoints(points)
        (third as ChartViewport).matrixTouch.mapPoints(points)
        (second as Matrix).mapPoints(points)
    }

    /**
     * Moves the origin to the content rectangle's left edge and its bottom edge, since chartHeight
     * minus (chartHeight minus bottom) is bottom. For example, left 16 and bottom 400 give a
     * translation of (16, 400).
     */
    fun prepareOffsetMatrix() {
        val offsetMatrix = second as Matrix
        offsetMatrix.reset()
        val viewport = third as ChartViewport
        val contentRect = viewport.contentRect
        val left = contentRect.left
        val chartHeight = viewport.chartHeight
        // The value matrix flips y, so the smallest y value ends up on this bottom line and larger
        // values rise above it.
        offsetMatrix.postTranslate(left, chartHeight - (chartHeight - contentRect.bottom))
    }

    /**
     * Maps the data range onto the content rectangle. For example, xMin 10, deltaX 20 and a width
     * of 400 give scaleX 20, so x = 15 maps to (15 − 10) × 20 = 100 before the offset is added.
     */
    fun prepareValueMatrix(xMin: Float, deltaX: Float, deltaY: Float, yMin: Float) {
        val viewport = third as ChartViewport
        val scaleX = viewport.contentRect.width() / deltaX
        val scaleY = viewport.contentRect.height() / deltaY
        // A zero range with a non-zero content size gives an infinite scale, which is turned into
        // 0 so the matrix holds finite numbers.
        val safeScaleX = if (scaleX.isInfinite()) 0.0f else scaleX
        val safeScaleY = if (scaleY.isInfinite()) 0.0f else scaleY
        val valueMatrix = first as Matrix
        valueMatrix.reset()
        valueMatrix.postTranslate(-xMin, -yMin)
        // The y scale is negated because screen y grows downward while chart values grow upward.
        valueMatrix.postScale(safeScaleX, -safeScaleY)
    }

    /**
     * Shares an advert through a chooser. The message text is built from share_title, the brand or
     * app name, the site name and the advert id.
     */
    fun shareAdvert(context: ContextWrapper, id: String, title: String, offered: Boolean, sharedFrom: String) {
        val brandName = AppConfig.current().brandName()
        // A null or blank brand name falls back to the app_name string.
        val useAppName = brandName.isNullOrBlank()
        val application = first as Application
        val shareText = ResourceUtils.getString(
            application,
            R.string.share_title,
            if (useAppName) ResourceUtils.getString(application, R.string.app_name) else brandName,
            AppConfig.current().siteName(),
            id,
        )
        val chooserTitle = ResourceUtils.getString(application, R.string.share)
        DateFormatter.share(
            context,
            chooserTitle,
            title,
            shareText,
            bundleOf(
                Pair("shareAdvert", true),
                Pair("offered", offered),
                Pair("sharedFrom", sharedFrom),
            ),
        )
    }

    fun startItemAnimation(item: MeasuredItem) {
        (first as LinkedHashMap<Any?, Any?>).getValue(item) as ItemAnimation
        throw NullPointerException()
    }

    /**
     * Every badge and button is null unless its show flag is set and the advert's state allows it.
     * Only isClickable defaults to true.
     */
    fun buildCardModel(
        advert: AbstractAd,
        id: Any = advert.id,
        showNowLet: Boolean = false,
        showFreeToContact: Boolean = false,
        showHidden: Boolean = false,
        showAdvertiserType: Boolean = false,
        showStatus: Boolean = false,
        showPriceDetails: Boolean = false,
        showMoveInDate: Boolean = false,
        showContactBadge: Boolean = false,
        showWeekdaysBadge: Boolean = false,
        highlightContactBadge: Boolean = false,
        highlightBorder: Boolean = false,
        showSaveButton: Boolean = false,
        saveLoading: Boolean = false,
        showHideButton: Boolean = false,
        hideLoading: Boolean = false,
        isClickable: Boolean = true,
        saveHandler: ActionHandler? = null,
        hideHandler: ActionHandler? = null,
        clickHandler: ActionHandler? = null,
    ): AdvertCardModel {
        val application = first as Application
        val cornerRadius = application.resources.getDimension(R.dimen.corner_radius_big)
        val corners = CornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        val transparentColors = listOf(R.color.transparent, R.color.transparent)
        val border: CardBorder
        // The border colour goes by priority: featured first, then the advert's own
        // free-to-contact flag when the config highlights upgraded advertisers, then
        // isFreeToContact, which also counts an upgraded session, when it does not. Anything else
        // gets the thin default border. A featured, free-to-contact advert therefore gets the
        // featured stroke.
        if (highlightBorder && advert.isFeatured) {
            border = CardBorder(BorderStroke(R.dimen.two, R.color.supernova_to_bright_sun), transparentColors, corners)
        } else if (highlightBorder && advert.freeToContact && AppConfig.highlightsUpgradedAdvertisers()) {
            border = CardBorder(BorderStroke(R.dimen.two, R.color.orient), transparentColors, corners)
        } else if (highlightBorder && isFreeToContact(advert) && !AppConfig.highlightsUpgradedAdvertisers()) {
            border = CardBorder(BorderStroke(R.dimen.two, R.color.bright_turquoise_to_picton_blue), transparentColors, corners)
        } else {
            border = CardBorder(BorderStroke(R.dimen.zero_point_five, R.color.alto_to_outer_space), transparentColors, corners)
        }
        val background = CardBackground(border, R.drawable.ripple_black_corner_big)
        // The now-let badge appears only on adverts that are not wanted adverts and are no longer
        // available.
        val nowLetBadge: Badge? = if (showNowLet && !advert.available && advert !is AdWanted) {
            val text = ResourceUtils.getString(application, R.string.now_let)
            Badge(text, null, R.color.gallery_to_tower_grey, R.color.dust_grey_to_outer_space, null)
        } else {
            null
        }
        val freeToContactBadge: Badge? = if (showFreeToContact && advert.freeToContact && advert.available) {
            val radius = application.resources.getDimension(R.dimen.corner_radius_big)
            // Only the first and third corners are rounded on this badge.
            val badgeCorners = CornerRadii(radius, 0.0f, radius, 0.0f)
            val text = ResourceUtils.getString(application, R.string.free_to_contact)
            Badge(text, null, R.color.white_to_swamp, R.color.orient, badgeCorners)
        } else {
            null
        }
        // A featured advert never shows the hidden badge, even when it is hidden.
        val hiddenBadge: Badge? = if (showHidden && advert.hidden && !advert.isFeatured) {
            val text = ResourceUtils.getString(application, R.string.hidden)
            Badge(text, null, R.color.white_to_swamp, R.color.torch_red_to_sunset_orange, null)
        } else {
            null
        }
        // This badge looks only at the advert's freeToContact flag, not at the session, so an
        // upgraded viewer still sees a basic badge on a basic advert.
        val advertiserTypeBadge: Badge? = if (!showAdvertiserType) {
            null
        } else {
            when (advert.freeToContact) {
                true -> {
                    val text = ResourceUtils.getString(application, R.string.upgraded_user)
                    Badge(text, null, R.color.white_to_swamp, R.color.orient, null)
                }
                false -> Badges.basic(ResourceUtils.getString(application, R.string.basic_user))
            }
        }
        // The contact badge needs an available advert. Its text and lock icon follow
        // isFreeToContact, so an upgraded session sees "free to contact" with no lock on every
        // advert.
        val contactBadge: Badge? = if (showContactBadge && advert.available) {
            val text = if (isFreeToContact(advert)) {
                ResourceUtils.getString(application, R.string.free_to_contact)
            } else {
                ResourceUtils.getString(application, R.string.upgrade_to_contact)
            }
            val icon: Int? = if (isFreeToContact(advert)) null else R.drawable.ic_lock
            // Highlight colours are used only when highlightContactBadge is set; the featured
            // colour wins over the free-to-contact colour.
            if (highlightContactBadge && advert.isFeatured) {
                Badge(text, icon, R.color.white_to_swamp, R.color.supernova_to_bright_sun, null)
            } else if (highlightContactBadge && isFreeToContact(advert)) {
                Badge(text, null, R.color.white_to_swamp, R.color.bright_turquoise_to_picton_blue, null)
            } else {
                Badge(text, icon, R.color.dust_grey_to_tower_grey, R.color.gallery_to_outer_space, null)
            }
        } else {
            null
        }
        val statusBadge: Badge? = if (showStatus) {
            // The status text goes by priority: featured, contacted, interest shown, saved, and
            // finally the newness text. If the newness text is null, there is no status badge.
            val text = if (advert.isFeatured) {
                ResourceUtils.getString(application, R.string.featured)
            } else if (advert.contacted) {
                ResourceUtils.getString(application, R.string.contacted)
            } else if (advert.isInterestShown()) {
                ResourceUtils.getString(application, R.string.interest_shown)
            } else if (advert.isSaved) {
                ResourceUtils.getString(application, R.string.saved)
            } else {
                newnessText(advert)
            }
            if (text != null) {
                // The orange highlight applies only when the text came from newnessText, because
                // all four earlier states are ruled out here.
                if (!advert.isFeatured && !advert.contacted && !advert.isInterestShown() && !advert.isSaved) {
                    Badge(text, null, R.color.white_to_swamp, R.color.pizzaz_to_carrot_orange, null)
                } else {
                    Badge(text, null, R.color.dust_grey_to_tower_grey, R.color.gallery_to_outer_space, null)
                }
            } else {
                null
            }
        } else {
            null
        }
        val weekdaysBadge: Badge? = if (showWeekdaysBadge) {
            val daysAvailable = advert.daysOfWeek
            // A null daysOfWeek counts as an empty string. Only the exact "Mon to Fri only" value
            // gives a badge.
            if ((daysAvailable ?: "") == "Mon to Fri only") {
                val text = ResourceUtils.getString(application, R.string.monday_friday)
                Badge(text, null, R.color.dust_grey_to_tower_grey, R.color.gallery_to_outer_space, null)
            } else {
                null
            }
        } else {
            null
        }
        val genders = genderLabel(advert)
        val advertTitle = title(advert)
        val isWanted = advert is AdWanted
        val priceCalculator = third as PriceCalculator
        // A wanted advert shows its budget, and any other advert is cast to AdOffered for its
        // rent. The same split chooses the budget or rent label.
        val price = if (isWanted) {
            priceCalculator.formatAmount((advert as AdWanted).budget())
        } else {
            priceCalculator.formatRent(advert as AdOffered)
        }
        val priceLabel = ResourceUtils.getString(application, if (isWanted) R.string.budget else R.string.rent)
        val isOffered = advert is AdOffered
        val dateLabel = ResourceUtils.getString(
            application,
            if (isOffered) R.string.available_from else R.string.move_in_date_short,
        )
        val availableDate = advert.availableFrom
        val date = availableDate?.date
        val formattedDate = DateUtils.format(sixth as DateUtils, date)
        // A missing date, or one that DateUtils cannot format, shows the not_available string.
        val dateText = formattedDate ?: ResourceUtils.getString(application, R.string.not_available)
        val priceSection = PriceSection(showPriceDetails, priceLabel, price, false, showMoveInDate, dateLabel, dateText)
        val perRoomPrice: LabelValue? =
            if (showPriceDetails && isOffered && (advert as AdOffered).isWholePropertyForRent && advert.rooms.size > 1) {
                val label = ResourceUtils.getString(application, R.string.equivalent_per_room)
                val rooms = advert.rooms
                val priceRange: String = try {
                    val rents = ArrayList<PriceInfo>()
                    for (room in rooms) {
                        val rent = room.rent()
                        if (rent != null) {
                            rents.add(rent)
                        }
                    }
                    // If even one room has no rent, the throw below is caught, and the range shows
                    // not_available instead of leaving that room out.
                    val allRents = if (rents.size != rooms.size) null else rents
                    if (allRents == null) {
                        throw IllegalStateException("Rooms with no rents")
                    }
                    // If any room is let weekly, the calculator is asked about weekly display, and
                    // every rent is then normalised to the chosen period so they can be compared.
                    var anyWeekly = false
                    if (!allRents.isEmpty()) {
                        for (rent in allRents) {
                            if (rent.period.isWeekly()) {
                                anyWeekly = true
                                break
                            }
                        }
                    }
                    val useWeekly = priceCalculator.useWeekly(anyWeekly)
                    val prices = ArrayList<Int>(allRents.size)
                    for (rent in allRents) {
                        prices.add(PriceCalculator.normalise(rent.amount, rent.period, useWeekly))
                    }
                    // The maximum is formatted first and passed first to formatRange. For example,
                    // normalised prices [500, 450] give formatRange("500", "450", useWeekly).
                    val maxPrice = prices.maxOrNull()!!
                    val maxText = priceCalculator.formatNumber((maxPrice as Number).toInt())
                    val minPrice = prices.minOrNull()!!
                    priceCalculator.formatRange(maxText, priceCalculator.formatNumber((minPrice as Number).toInt()), useWeekly)
                } catch (ex: Exception) {
                    ResourceUtils.getString(priceCalculator.context as Application, R.string.not_available)
                }
                LabelValue(label, priceRange)
            } else {
                null
            }
        val saveButton: ActionButton? = if (!showSaveButton) {
            null
        } else {
            val shape: ShapeAppearance
            // When a hide button sits next to it, the save button gets a zero first radius and a
            // different corner argument than when it stands alone.
            if (showHideButton) {
                val radius = application.resources.getDimension(R.dimen.corner_radius_big)
                shape = Dimensions.cornerShape(0.0f, radius, 7)
            } else {
                val radius = application.resources.getDimension(R.dimen.corner_radius_big)
                shape = Dimensions.cornerShape(radius, radius, 3)
            }
            // The label and icon switch between save and unsave according to advert.isSaved.
            val text = if (advert.isSaved) {
                ResourceUtils.getString(application, R.string.unsave)
            } else {
                ResourceUtils.getString(application, R.string.save)
            }
            val icon = if (advert.isSaved) R.drawable.ic_unsave else R.drawable.ic_favourites_outline
            val button = ActionButton(text, icon, saveLoading, saveHandler)
            button.shape = shape
            button
        }
        val hideButton: ActionButton? = if (!showHideButton) {
            null
        } else {
            // The label switches between hide and unhide according to advert.hidden, and the icon
            // is the same in both cases.
            val text = if (advert.hidden) {
                ResourceUtils.getString(application, R.string.unhide)
            } else {
                ResourceUtils.getString(application, R.string.hide)
            }
            val button = ActionButton(text, R.drawable.ic_decline, hideLoading, hideHandler)
            val radius = application.resources.getDimension(R.dimen.corner_radius_big)
            val shape = Dimensions.cornerShape(radius, 0.0f, 11)
            button.shape = shape
            button
        }
        // Everything built above goes into the model in a fixed position order, after the card id
        // and background.
        return AdvertCardModel(
            advert,
            id,
            background,
            nowLetBadge,
            freeToContactBadge,
            hiddenBadge,
            advertiserTypeBadge,
            contactBadge,
            statusBadge,
            weekdaysBadge,
            genders,
            advertTitle,
            priceSection,
            perRoomPrice,
            saveButton,
            hideButton,
            false,
            isClickable,
            clickHandler,
            4194796,
        )
    }

    /**
     * Synchronized so that threads calling it at the same time look up the converter only once. A
     * null result leaves third null, so the lookup runs again on the next call.
     */
    @Synchronized
    fun searchConverters(): SearchConverters? {
        if (third == null) {
            val database = first as RalletixDatabase
            // The converter is found by its class in the database's converter map and then cached
            // in third.
            third = database.typeConverters[SearchConverters::class.java] as SearchConverters?
        }
        return third as SearchConverters?
    }

    /**
     * Builds a line such as occupation, then gender or group, then the ages in brackets. Spacing
     * is collapsed and the first letter is capitalised at the end.
     */
    fun describeAdvertiser(advertiser: WantedAdvertiser): String {
        val numberOfPeople = advertiser.numberOfSeekers
        val parts = ArrayList<String>()
        val gender = advertiser.genders
        val occupation = advertiser.occupation
        var ages: String? = null
        // An occupation label is made only for part-time or employed occupations; any other
        // occupation adds no part.
        val occupationText = if (occupation !is PartTimeOccupation && occupation !is EmployedOccupation) {
            null
        } else {
            (fourth as OccupationBuilder).occupationLabel(occupation, gender)
        }
        val capitalised = if (occupationText != null) AppUtils.capitalizeFirst(occupationText) else null
        if (capitalised != null) {
            parts.add(capitalised)
        }
        val application = first as Application
        // With one seeker or fewer, only MALE or FEMALE adds a word, and any other gender adds
        // nothing.
        if (numberOfPeople <= 1) {
            if (gender == Gender.MALE) {
                parts.add(ResourceUtils.getString(application, R.string.male))
            } else if (gender == Gender.FEMALE) {
                parts.add(ResourceUtils.getString(application, R.string.female))
            }
        } else if (advertiser.couple) {
            parts.add(ResourceUtils.getString(application, R.string.couple))
        } else if (parts.isEmpty()) {
            parts.add(
                ResourceUtils.getString(
                    application,
                    R.string.two_values,
                    numberOfPeople,
                    ResourceUtils.getQuantityString(application, R.plurals.friends, numberOfPeople),
                ),
            )
        } else {
            parts.add(ResourceUtils.getQuantityString(application, R.plurals.friends, numberOfPeople))
        }
        val builder = StringBuilder(parts.joinToString(", "))
        val ageRange = advertiser.ageRange
        val min = ageRange.min
        val max = ageRange.max
        // Both bounds give a comma-formatted pair, and a single bound is shown alone. For example,
        // min 20 and max 25 append " (" + two_values_comma(20, 25) + ")".
        if (min != null && max != null) {
            ages = ResourceUtils.getString(application, R.string.two_values_comma, min, max)
        } else if (min != null) {
            ages = min.toString()
        } else if (max != null) {
            ages = max.toString()
        }
        if (ages != null) {
            builder.append(" ($ages)")
        }
        val text = builder.toString()
        return AppUtils.capitalizeFirst(AppUtils.collapseWhitespace(text.trim().toString()))
    }

    /**
     * Estimates how many skeleton rows fill the screen. For example, a 2000 px screen with 300 px
     * rows gives ceil(6.67) = 7, or 6 with a header. The result never drops below 0.
     */
    fun skeletonItemCount(hasHeader: Boolean, mode: ListMode): Int {
        // This when has no else branch, so ListMode must be sealed, and any new mode needs its own
        // row height here.
        val itemHeightRes = when (mode) {
            is NormalListMode -> R.dimen.advert_skeleton_normal
            is CompactListMode -> R.dimen.advert_skeleton_compact
            is SuperCompactListMode -> R.dimen.advert_skeleton_super_compact
        }
        val application = first as Application
        val itemHeight = application.resources.getDimension(itemHeightRes)
        var count = ceil(application.resources.displayMetrics.heightPixels / itemHeight).toInt()
        if (hasHeader) {
            count--
        }
        return if (count < 0) 0 else count
    }

    fun title(advert: AbstractAd): String {
        val advertTitle: String
        // An offered title is the room or property title joined with the area text, which may be
        // empty.
        if (advert is AdOffered) {
            advertTitle = StringUtils2.join(offeredTitle(advert), " ", inAreaText(advert))
        } else {
            // Any advert that is not an AdOffered is cast to AdWanted, so another subtype would
            // throw ClassCastException.
            val wanted = advert as AdWanted
            val searchingFor = wantedTitle(wanted)
            val description = describeAdvertiser(wanted.advertiser)
            // The advertiser description goes on its own line above what they are searching for,
            // and it is left out when blank.
            advertTitle = if (!description.isNullOrBlank()) {
                StringUtils2.join(description, "\n", searchingFor)
            } else {
                searchingFor
            }
        }
        return advertTitle
    }

    /**
     * Parses the cache policy from the headers only once and keeps it in seventh. The headers
     * never change after construction, so the cached value stays valid.
     */
    fun cachePolicy(): CacheControl {
        var policy = seventh as CacheControl?
        if (policy == null) {
            policy = CacheControl.Companion.parse(third as HeaderList)
            seventh = policy
        }
        return policy
    }

    fun isFreeToContact(advert: AbstractAd): Boolean {
        // True when the advert's field is exactly "Y" or the current session is upgraded, so an
        // upgraded user sees every advert as free to contact.
        return ("Y" == advert.freeToContactField) || (second as SessionManager2).isUpgraded()
    }

    /**
     * Deletes searches by id in one statement. For example, three ids give "DELETE FROM searches
     * WHERE id IN (?,?,?)".
     */
    fun deleteSearches(ids: ArrayList<String>) {
        val database = first as RalletixDatabase
        database.assertNotSuspendingTransaction()
        val builder = StringBuilder()
        builder.append("DELETE FROM searches WHERE id IN (")
        val size = ids.size
        for (index in 0 until size) {
            builder.append("?")
            if (index < size - 1) {
                builder.append(",")
            }
        }
        val sql = builder.append(")").toString()
        // These checks run before the statement is compiled, so a call on the main thread or
        // inside a suspending transaction fails before any write happens.
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        val statement = database.getOpenHelper().writableDatabase.compileStatement(sql)
        // Bind indexes start at 1, as SQLite expects, and follow the order of ids.
        var index = 1
        for (id in ids) {
            statement.bindString(index, id)
            index++
        }
        // endTransaction in finally rolls the delete back unless setTransactionSuccessful was
        // reached.
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Only the three exact day strings map to text. Any other value, or null, returns null.
     */
    fun daysAvailableText(advert: AbstractAd): String? {
        val daysAvailable = advert.daysOfWeek ?: ""
        val application = first as Application
        return when (daysAvailable) {
            "Mon to Fri only" -> ResourceUtils.getString(application, R.string.monday_to_friday)
            "7 days a week" -> ResourceUtils.getString(application, R.string.all_week)
            "Weekends only" -> ResourceUtils.getString(application, R.string.weekends_only)
            else -> null
        }
    }

    /**
     * Returns an empty string rather than null when there is neither an area nor a postcode, so
     * callers can always join it.
     */
    fun inAreaText(advert: AdOffered): String {
        val area = areaText(advert)
        val text: String
        if (area != null && !area.isNullOrBlank()) {
            text = ResourceUtils.getString(first as Application, R.string.in_area, area)
        } else {
            text = ""
        }
        return text
    }

    /**
     * The status must match one of the exact strings, checked in order: "New", "New Today" and
     * "Super Renewed Today". Any other value, or null, returns null.
     */
    fun newnessText(advert: AbstractAd): String? {
        val newness = advert.newnessStatus
        val isNew = ("New" == newness ?: "")
        val application = first as Application
        val text: String?
        if (isNew) {
            text = ResourceUtils.getString(application, R.string.newness_new)
        } else {
            val newnessToday = advert.newnessStatus
            if (("New Today" == newnessToday ?: "")) {
                text = ResourceUtils.getString(application, R.string.newness_new_today)
            } else {
                val newnessRenewed = advert.newnessStatus
                text = if (("Super Renewed Today" == newnessRenewed ?: "")) {
                    ResourceUtils.getString(application, R.string.newness_boosted)
                } else {
                    null
                }
            }
        }
        return text
    }

    /**
     * Both branches return first as a View, so this works only for instances built by the view
     * constructor.
     */
    override fun root(): View {
        return when (variant) {
            4 -> first as View
            else -> first as View
        }
    }

    /**
     * Studio types are checked first, then whole properties by bedroom count, then shared lets by
     * counting single and double rooms.
     */
    fun offeredTitle(advert: AdOffered): String {
        val isStudio = advert.isStudio
        val application = first as Application
        if (isStudio && (FLAT == advert.propertyType)) {
            return ResourceUtils.getString(application, R.string.studio_flat)
        }
        if (advert.isStudio && (HOUSE == advert.propertyType)) {
            return ResourceUtils.getString(application, R.string.studio_house)
        }
        if (advert.isStudio && (PROPERTY == advert.propertyType)) {
            return ResourceUtils.getString(application, R.string.studio_property)
        }
        val title: String
        if (advert.isWholePropertyForRent) {
            val bedrooms = advert.roomsInProperty
            // A bedroom count of zero or less gives the bare property type. A count of 1 uses the
            // one-bed string, and larger counts go into the formatted string.
            title = if (bedrooms <= 0) {
                if ((FLAT == advert.propertyType)) {
                    ResourceUtils.getString(application, R.string.flat_upper_case)
                } else if ((HOUSE == advert.propertyType)) {
                    ResourceUtils.getString(application, R.string.house_upper_case)
                } else {
                    ResourceUtils.getString(application, R.string.property_upper_case)
                }
            } else if ((FLAT == advert.propertyType)) {
                if (bedrooms == 1) {
                    ResourceUtils.getString(application, R.string.one_bed_flat)
                } else {
                    ResourceUtils.getString(application, R.string.multiple_bed_flat, bedrooms)
                }
            } else if ((HOUSE == advert.propertyType)) {
                if (bedrooms == 1) {
                    ResourceUtils.getString(application, R.string.one_bed_house)
                } else {
                    ResourceUtils.getString(application, R.string.multiple_bed_house, bedrooms)
                }
            } else if (bedrooms == 1) {
                ResourceUtils.getString(application, R.string.one_bed_property)
            } else {
                ResourceUtils.getString(application, R.string.multiple_bed_property, bedrooms)
            }
        } else {
            val rooms = advert.rooms
            if (rooms.isEmpty()) {
                title = ""
            } else {
                var singles = 0
                var doubles = 0
                var hasSharedRoom = false
                // Room types are compared exactly and in lower case. Rooms of any other type add
                // no count but can still set the shared flag.
                for (room in rooms) {
                    if (room.isShared()) {
                        hasSharedRoom = true
                    }
                    if (("single" == room.type)) {
                        singles++
                        continue
                    }
                    if (("double" == room.type)) {
                        doubles++
                    }
                }
                // With exactly one counted room, SubtitleUtil formats its type along with the
                // shared flag.
                if (singles + doubles == 1) {
                    val roomType = if (singles == 1) RoomType.SINGLE else RoomType.DOUBLE
                    title = (seventh as SubtitleUtil).formatRoomType(roomType, hasSharedRoom)
                } else {
                    var doublesText: String? = null
                    val singlesText: String? = if (singles == 1) {
                        ResourceUtils.getString(application, R.string.one_single_room)
                    } else if (singles > 1) {
                        ResourceUtils.getString(application, R.string.single_rooms, singles)
                    } else {
                        null
                    }
                    if (doubles == 1) {
                        doublesText = ResourceUtils.getString(application, R.string.one_double_room)
                    } else if (doubles > 1) {
                        doublesText = ResourceUtils.getString(application, R.string.double_rooms, doubles)
                    }
                    // For example, two singles and one double join single_rooms(2) and
                    // one_double_room with " & ". If no room is single or double, the title is
                    // empty.
                    val parts = mutableListOf<String>()
                    if (singlesText != null) {
                        parts.add(singlesText)
                    }
                    if (doublesText != null) {
                        parts.add(doublesText)
                    }
                    title = parts.joinToString(" & ")
                }
            }
        }
        return title
    }

    /**
     * "S" maps to straight, "B" and "G" both map to the lgbtq string, and any other code gives an
     * empty string.
     */
    fun sexualOrientationText(sexualOrientation: String): String {
        val application = first as Application
        return when (sexualOrientation) {
            "S" -> ResourceUtils.getString(application, R.string.straight)
            "B", "G" -> ResourceUtils.getString(application, R.string.lgbtq)
            else -> ""
        }
    }

    fun wantedTitle(advert: AdWanted): String {
        val searchingFor = advert.getRoomSize()
        val application = first as Application
        if (searchingFor != null) {
            // An unmatched or null room size falls through to the single-or-double text.
            when (searchingFor) {
                FULL_PROPERTY -> return ResourceUtils.getString(application, R.string.searching_for_whole_property)
                "2_rooms" -> return ResourceUtils.getString(application, R.string.searching_for_two_rooms)
                "double" -> return ResourceUtils.getString(application, R.string.searching_for_double_room)
            }
        }
        return ResourceUtils.getString(application, R.string.searching_for_single_or_double_room)
    }

    /**
     * Uses the shared two-float buffer in sixth, so calls on the same instance must not overlap.
     * The point comes from the chart library's getInstance rather than a constructor.
     */
    fun pixelForValues(x: Float, y: Float): ChartPoint {
        val buffer = sixth as FloatArray
        buffer[0] = x
        buffer[1] = y
        valuesToPixels(buffer)
        val pointX = buffer[0].toDouble()
        val pointY = buffer[1].toDouble()
        val point = ChartPoint.getInstance(0.0, 0.0)
        point.x = pointX
        point.y = pointY
        return point
    }

    /**
     * The reverse of pixelForValues. It writes the value into the caller's point instead of
     * returning a new one.
     */
    fun valuesForTouchPoint(x: Float, y: Float, out: ChartPoint) {
        val buffer = sixth as FloatArray
        buffer[0] = x
        buffer[1] = y
        pixelsToValues(buffer)
        out.x = buffer[0].toDouble()
        out.y = buffer[1].toDouble()
    }

    override fun toString(): String {
        // Only the request role has its own format, for example Request{method=GET, url=…,
        // headers=[Name:value], tags={…}}. The headers and tags sections are left out when empty.
        when (variant) {
            7 -> {
                val builder = StringBuilder("Request{method=")
                builder.append(second as String?)
                builder.append(", url=")
                builder.append(first as RequestUrl)
                val headers = third as HeaderList
                if (headers.size != 0) {
                    builder.append(", headers=[")
                    var index = 0
                    // Iterating okhttp Headers gives name-value pairs in insertion order, so a
                    // repeated header name shows once for each value.
                    for (header in headers) {
                        val pair = header as Pair<*, *>
                        val name = pair.first as String
                        var value = pair.second as String
                        if (index > 0) {
                            builder.append(", ")
                        }
                        builder.append(name)
                        builder.append(':')
                        // Sensitive header values are masked.
                        if (isSensitiveHeader(name)) {
                            value = "\u2588\u2588"
                        }
                        builder.append(value)
                        index++
                    }
                    builder.append(']')
                }
                val tags = sixth as Map<*, *>
                if (!tags.isEmpty()) {
                    builder.append(", tags=")
                    builder.append(tags)
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * okhttp's Headers.get matches names case-insensitively and returns the last value for a
     * repeated name, or null.
     */
    fun header(name: String): String? {
        return (third as HeaderList).get(name)
    }

    /**
     * Creates a draft that copies this request. The headers come back as a new mutable builder and
     * the tags as a fresh mutable map, so editing the draft leaves this request unchanged.
     */
    fun newBuilder(): RequestDraft {
        val builder = RequestDraft(false)
        builder.tags = mutableMapOf()
        builder.url = first as RequestUrl
        builder.method = second as String?
        builder.body = fourth as RequestBody?
        val tags = sixth as Map<*, *>
        builder.tags = if (tags.isEmpty()) mutableMapOf() else tags.toMutableMap()
        builder.headers = (third as HeaderList).newBuilder()
        builder.alternateUrl = fifth as RequestUrl?
        return builder
    }

    fun onItemsMeasured(
        scrollOffset: Int,
        layoutWidth: Int,
        layoutHeight: Int,
        positionedItems: ArrayList<MeasuredItem>,
        provider: MeasuredItemProvider,
        isVertical: Boolean,
        placeRelativeToItems: Boolean,
        skipAnimations: Boolean,
    ) {
        // Keeps the previous key-index map before storing the current one, because items moving in
        // are sorted by their old positions.
        val previousKeyIndexMap = second as KeyIndexMap?
        val keyIndexMap = provider.content.keyIndexMap
        second = keyIndexMap
        val size = positionedItems.size
        for (index in 0 until size) {
            val item = positionedItems[index]
            val placeableCount = item.placeables.size
            for (placeableIndex in 0 until placeableCount) {
                (item.placeables[placeableIndex] as PlacedChild).parentData()
            }
        }
        val animations = first as LinkedHashMap<Any?, Any?>
        // With no tracked animations, the pass ends here and the key map is reset to EMPTY, so the
        // next pass sees a non-null previous map.
        if (animations.isEmpty()) {
            animations.clear()
            second = KeyIndexMaps.EMPTY
            return
        }
        val firstItem = positionedItems.firstOrNull() as MeasuredItem?
        if (firstItem != null) {
            val firstIndex = firstItem.index
        }
        val mainAxisLayoutSize: Int
        if (isVertical) {
            mainAxisLayoutSize = layoutHeight
        } else {
            mainAxisLayoutSize = layoutWidth
        }
        if (isVertical) {
            IntOffset(0, scrollOffset)
        } else {
            IntOffset(scrollOffset, 0)
        }
        // Animation is turned off only when items are not placed relative to each other and
        // skipAnimations is set.
        val shouldAnimate = if (!placeRelativeToItems && skipAnimations) false else true
        val keysToRemove = third as LinkedHashSet<Any?>
        // Starts with every tracked key and removes the ones still laid out, so what remains are
        // keys that have left the visible items.
        keysToRemove.addAll(animations.keys)
        val count = positionedItems.size
        for (index in 0 until count) {
            val item = positionedItems[index]
            keysToRemove.remove(item.key)
            val placeables = item.placeables
            val placeableCount = placeables.size
            for (placeableIndex in 0 until placeableCount) {
                (placeables[placeableIndex] as PlacedChild).parentData()
            }
            // Items that are laid out again drop their animation entry.
            animations.remove(item.key)
        }
        val movingInFromEnd = fifth as ArrayList<MeasuredItem>
        val movingInFromStart = fourth as ArrayList<MeasuredItem>
        if (shouldAnimate && previousKeyIndexMap != null) {
            if (movingInFromStart.size > 1) {
                Collections.sort(movingInFromStart, KeyIndexComparator(previousKeyIndexMap, 2))
            }
            if (movingInFromStart.size > 0) {
                val item = movingInFromStart[0]
                val offset = 0 - item.sizeWithSpacing
                val animation = (animations).getValue(item.key) as ItemAnimation
                val position = item.offsetAt(0)
                if (item.isVertical) {
                    IntOffset((position shr 32).toInt(), offset)
                } else {
                    IntOffset(offset, (position and 0xffffffffL).toInt())
                }
                throw NullPointerException()
            }
            if (movingInFromEnd.size > 1) {
                Collections.sort(movingInFromEnd, KeyIndexComparator(previousKeyIndexMap, 0))
            }
            if (movingInFromEnd.size > 0) {
                val item = movingInFromEnd[0]
                val itemSize = item.sizeWithSpacing
                val animation = (animations).getValue(item.key) as ItemAnimation
                val position = item.offsetAt(0)
                if (item.isVertical) {
                    IntOffset((position shr 32).toInt(), mainAxisLayoutSize)
                } else {
                    IntOffset(mainAxisLayoutSize, (position and 0xffffffffL).toInt())
                }
                throw NullPointerException()
            }
        }
        val iterator = keysToRemove.iterator()
        val itemsAfter = seventh as ArrayList<MeasuredItem>
        val itemsBefore = sixth as ArrayList<MeasuredItem>
        while (iterator.hasNext()) {
            val key = iterator.next()
            // A leftover key that is still in the data is measured again and marked as out of the
            // viewport. A key that has left the data just loses its animation entry.
            val newIndex = keyIndexMap.indexOf(key)
            if (newIndex != -1) {
                provider.measure(newIndex).outOfViewport = true
                (animations).getValue(key) as ItemAnimation
                throw NullPointerException()
            }
            animations.remove(key)
        }
        if (itemsBefore.size > 1) {
            Collections.sort(itemsBefore, KeyIndexComparator(keyIndexMap, 3))
        }
        // Items before the viewport are stacked upward from the anchor. Each offset subtracts the
        // running size, including the item's own size. For example, an anchor of 0 with sizes 50
        // and 30 gives offsets −50 and −80.
        val beforeCount = itemsBefore.size
        var sizeBefore = 0
        for (index in 0 until beforeCount) {
            val item = itemsBefore[index]
            sizeBefore += item.sizeWithSpacing
            item.position(
                if (placeRelativeToItems) {
                    (positionedItems.first() as MeasuredItem).mainAxisOffset - sizeBefore
                } else {
                    0 - sizeBefore
                },
                layoutWidth,
                layoutHeight,
            )
            if (shouldAnimate) {
                startItemAnimation(item)
                throw NullPointerException()
            }
        }
        if (itemsAfter.size > 1) {
            Collections.sort(itemsAfter, KeyIndexComparator(keyIndexMap, 1))
        }
        val afterCount = itemsAfter.size
        var sizeAfter = 0
        for (index in 0 until afterCount) {
            val item = itemsAfter[index]
            // Items after the viewport start at the end of the last laid-out item, or at the
            // layout size, and the running size is added only after each item is placed. For
            // example, a last item at 400 with size 100 puts the first extra item at 500.
            val mainAxisOffset: Int
            if (placeRelativeToItems) {
                val lastItem = positionedItems.last() as MeasuredItem
                mainAxisOffset = lastItem.mainAxisOffset + lastItem.sizeWithSpacing + sizeAfter
            } else {
                mainAxisOffset = mainAxisLayoutSize + sizeAfter
            }
            sizeAfter += item.sizeWithSpacing
            item.position(mainAxisOffset, layoutWidth, layoutHeight)
            if (shouldAnimate) {
                startItemAnimation(item)
                throw NullPointerException()
            }
        }
        // Reversing puts the farthest item first, so the extra items are prepended in screen order
        // while the after-items are appended.
        Collections.reverse(itemsBefore)
        positionedItems.addAll(0, itemsBefore)
        positionedItems.addAll(itemsAfter)
        // The scratch collections live across passes, so they are emptied here for the next
        // measure.
        movingInFromStart.clear()
        movingInFromEnd.clear()
        itemsBefore.clear()
        itemsAfter.clear()
        keysToRemove.clear()
    }

    /**
     * Applies the same three matrices, in the same order as valuesToPixels, to a whole Path in
     * place.
     */
    fun pathToPixels(path: Path) {
        path.transform(first as Matrix)
        path.transform((third as ChartViewport).matrixTouch)
        path.transform(second as Matrix)
    }

    /**
     * Undoes valuesToPixels by inverting the offset, touch and value matrices in that reverse
     * order. It reuses the scratch matrix in fifth, so it must not overlap with another conversion
     * on this instance.
     */
    fun pixelsToValues(points: FloatArray) {
        val matrix = fifth as Matrix
        matrix.reset()
        (second as Matrix).invert(matrix)
        matrix.mapPoints(points)
        (third as ChartViewport).matrixTouch.invert(matrix)
        matrix.mapPoints(points)
        (first as Matrix).invert(matrix)
        matrix.mapPoints(points)
    }

    companion object {

        /**
         * These strings are compared exactly with propertyType and the wanted room size.
         */
        private const val HOUSE = "house"

        private const val FLAT = "flat"

        private const val PROPERTY = "property"

        private const val FULL_PROPERTY = "whole_property"

        /**
         * A null gender value is passed on as an empty string.
         */
        @JvmStatic
        fun genderLabel(advert: AbstractAd): String {
            val genders = advert.genders()
            return AppUtils.genderText(genders ?: "")
        }

        /**
         * Any day string other than the three known ones, including null, gets the calendar icon.
         */
        @JvmStatic
        fun daysAvailableIcon(advert: AbstractAd): Int {
            val daysAvailable = advert.daysOfWeek ?: ""
            return when (daysAvailable) {
                "Mon to Fri only" -> R.drawable.ic_weekdays
                "7 days a week" -> R.drawable.ic_all_week
                "Weekends only" -> R.drawable.ic_weekends
                else -> R.drawable.ic_calendar
            }
        }

        /**
         * An agent with a non-blank company name gets its first initial, plus the second only when
         * it differs. Everyone else gets the upper-cased first letters of their cleaned first and
         * last names, and a missing name adds nothing.
         */
        @JvmStatic
        fun initials(advertiser: Advertiser): String {
            if (advertiser is OfferedAdvertiser && advertiser.agent()) {
                val companyName = AppUtils.formatName(advertiser.companyName)
                if (!companyName.isNullOrBlank()) {
                    val firstInitial = Initials.first(companyName)
                    val secondInitial = Initials.second(companyName)
                    return Initials.join(firstInitial, if (firstInitial != secondInitial) secondInitial else "")
                }
            }
            val firstName = advertiser.firstName
            val lastName = advertiser.lastName
            val firstInitial = firstName
                ?.let { AppUtils.cleanName(it) }
                ?.let { it.firstOrNull() }
                ?.toString()
            val firstUpper = AppUtils.upperCase(firstInitial ?: "")
            val lastInitial = lastName
                ?.let { AppUtils.cleanName(it) }
                ?.let { it.firstOrNull() }
                ?.toString()
            return StringUtils2.joinTwo(firstUpper, AppUtils.upperCase(lastInitial ?: ""))
        }

        /**
         * Both parts give "area (postcode)", a postcode alone gives just the postcode, and neither
         * gives null.
         */
        @JvmStatic
        fun areaText(advert: AdOffered): String? {
            val neighbourhood = advert.area
            val postcode = advert.postcode
            if (neighbourhood.isNullOrBlank() && postcode.isNullOrBlank()) {
                return null
            }
            val builder = StringBuilder()
            if (!neighbourhood.isNullOrBlank()) {
                builder.append(neighbourhood)
            }
            if (!postcode.isNullOrBlank()) {
                val text = String.format(if (!builder.isNullOrBlank()) " (%s)" else "%s", postcode)
                builder.append(text)
            }
            return builder.toString()
        }

        /**
         * An agent shows the cleaned company name, or the formatted full name if that is blank.
         * Any other advertiser is named from first and last name.
         */
        @JvmStatic
        fun displayName(advertiser: Advertiser): String? {
            if (advertiser is OfferedAdvertiser && advertiser.agent()) {
                val companyName = advertiser.companyName
                val fullName = advertiser.fullName
                val cleanedCompanyName = AppUtils.cleanName(companyName)
                if (!cleanedCompanyName.isNullOrBlank()) {
                    return cleanedCompanyName
                }
                return AppUtils.formatName(fullName)
            }
            return Initials.fullName(advertiser.firstName, advertiser.lastName)
        }

        // True when the search text is numeric and at least the smallest advert id.
        @JvmStatic
        fun isAdvertIdSearch(search: String): Boolean {
            // An empty string gets through this loop but fails the length check below, so it
            // returns false.
            for (index in 0 until search.length) {
                if (!Character.isDigit(search[index])) {
                    return false
                }
            }
            if (search.length > 0) {
                // BigInteger lets any length of digit string be compared without overflow. The
                // configured minimum goes through toString so both sides are the same type.
                val number = BigInteger(search)
                val minimumId = AppConfig.current().minAdvertId().toString()
                if (number.compareTo(BigInteger(minimumId)) >= 0) {
                    return true
                }
            }
            return false
        }
    }
}
