/*
 * Builds the ordered rows of a user profile screen. The rows are a header with name, badge,
 * advertiser type and last-active text; optional info rows for about me, registration,
 * verification, status, move-in date and stay length; a spacer and divider; the user's adverts or
 * an empty-ads placeholder; and a closing spacer. buildItems drives the whole list and calls
 * buildAdsItems, which turns offered and then wanted adverts into summary rows. Each optional row
 * is added only when its source data yields text, so absent data simply leaves the row out.
 */
package unnamed

import android.app.Application
import androidx.annotation.DrawableRes
import com.ralletix.spareroomuk.R
import com.ralletix.model.business.advert.wanted.AdWanted
import com.ralletix.model.business.profile.Profile
import com.ralletix.model.business.advert.AbstractAd

class ProfileSummaryBuilder constructor(
    app: Application,
    private val dateUtils: DateUtils,
    private val advertUtils: AdvertDisplayHelper,
    private val featureManager: FeatureManager,
    private val subtitleUtil: ListingTextFormatter,
    private val advertiserTypeOptionsBuilder: AdvertFormFields,
    val errorTranslator: AuthErrorMapper,
    private val sessionManager: SessionManager2,
) : AdvertViewModelBase (app) {
    /**
     * Offered rows always come before wanted rows. Both lists empty leaves only the header and
     * spacer, but buildItems never calls this in that case.
     */
    suspend fun buildAdsItems(offeredAdverts: List<AbstractAd>, wantedAdverts: List<AbstractAd>): List<ProfileListItem> {
        val items = mutableListOf<ProfileListItem>()
        items += HeaderRowItem(SectionHeaderData(title = getString(R.string.ads), maxWidthRes = R.dimen.max_width))
        items += SpacerRowItem(SpaceItem7(getDimensionPixelSize(R.dimen.margin_medium)))

        // Offered summaries are finished before wanted ones begin, since each mapAsync result is
        // needed before the next line runs.
        items += offeredAdverts.mapAsync { buildAdvertSummary(it) }
        items += wantedAdverts.mapAsync { buildAdvertSummary(it) }

        return items
    }

    private fun buildAdvertSummary(advert: AbstractAd): AdvertRowItem {
        val advertInfo = AdvertData(advert)
        val currencyFormat2d = NumberFormats.TWO_DECIMALS_DOWN

        // setListeners and defaultImage read the same flag, so name and subtitle are shown
        // together or not at all.
        val setListeners = ItemId6.isDetailedListEnabled()
        val defaultImage = ItemId6.isDetailedListEnabled()
        val condenseMode = ItemId6.isCondensedModeEnabled()

        return AdvertRowItem(
            advertInfo = advertInfo,
            item = advertUtils.buildAdvert(
                advert = advert,
                setMainImage = true,
                setName = setListeners,
                setHeart = false,
                setSubtitle = defaultImage,
                setDate = true,
                setTags = true,
                setLiked = true,
                setViewMode = condenseMode,
                showCompactDuration = true,
                showPrice = true,
                showCompletePrice = true,
                useShortMonthFormat = false,
                showAreaOrStreet = false,
                showDate = buildAdvertActions(advertInfo),
            ),
        )
    }

    suspend fun buildItems(profile: Profile, offeredAdverts: List<AbstractAd>, wantedAdverts: List<AbstractAd>): List<ProfileListItem> {
        val items = mutableListOf<ProfileListItem>()

        // Any badges object earns the shield icon, even one whose photo-id and background-check
        // flags are both false.
        val contactBadgeUI2 = when (profile.verificationBadges) {
            null -> null
            else -> IconItem(R.drawable.ic_shield_tick, R.color.jade_to_spring_green)
        }

        // A non-blank company name wins over the person's name. If the joined first and last name
        // is blank too, the unknown-name string is used.
        val contactNameAlt = (profile.company?.name)?.takeIf { !it.isBlank() }

        val name = Label.buildPlainText(
            text = contactNameAlt
                ?: (profile.firstName joinName profile.lastName)
                    .takeIf { !it.isBlank() }
                ?: getString(R.string.unknown_name),
        )

        val advertiserType = profile.offeredAdvertiserType?.let {
            UiComponentFactory.buildTextWithMap2(
                advertiserTypeOptionsBuilder.getAdvertiserTypeLabel(it, plural = true),
            )
        }

        // No last-active text appears whenever formatLastActive returns null.
        val buildDescription = (dateUtils.formatLastActive(profile.lastOnline?.date))?.let { lastOnline ->
            UiComponentFactory.buildTextWithMap2(
                styledText = ComponentDispatcher.parseBracketAnnotationsDefault(
                    text = getString(R.string.last_active_styled, lastOnline),
                    mode = AnnotationStyles.DEFAULT,
                ),
            )
        }
        items += ProfileHeaderRowItem(contactBadgeUI2, name, advertiserType, buildDescription)

        // The when has no null branch, so showAge is a non-null Boolean; a hidden age becomes
        // null.
        val ageVisible = when (profile.showAge) {
            true -> profile.age
            false -> null
        }

        // A wanted advert holding only age, gender and occupation is built to feed the shared
        // summary formatter. A blank summary means no about-me row.
        val aboutYou = AdWanted(
            age = ageVisible,
            gender = profile.gender,
            occupation = profile.occupation,
        ).toSummary().let { advertUtils.getAdvertiserSummary(it) }.takeIf { !it.isBlank() }
            ?.let {
                createInfoRow(
                    rowId = ProfileRowId.aboutMeRowId,
                    iconId = R.drawable.ic_account_male_outline,
                    label = getString(R.string.about_me),
                    text = it,
                )
            }
        aboutYou?.let { items += it }

        // Formatted as full month name and year; a missing date skips the row.
        val memberSince = profile.memberSince?.date?.let { dateUtils.formatDate(it, "MMMM yyyy") }?.let {
            createInfoRow(ProfileRowId.registeredRowId, R.drawable.ic_calendar, getString(R.string.registered), it)
        }
        memberSince?.let { items += it }

        // Each true flag adds one line. With neither flag set the row is skipped, though the
        // header still shows the shield.
        val verifiedBy = profile.verificationBadges
            ?.let { badges ->
                mutableListOf<String>()
                    .apply {
                        if (badges.photoId) add(getString(R.string.photo_id))
                        if (badges.backgroundCheck) add(getString(R.string.background_check))
                    }
                    .takeIf { it.isNotEmpty() }
                    ?.joinToString("\n")
            }
            ?.let {
                createInfoRow(
                    rowId = ProfileRowId.verifiedByRowId,
                    iconId = R.drawable.ic_shield_tick_outline,
                    label = getString(R.string.verified_by),
                    text = it,
                )
            }
        verifiedBy?.let { items += it }

        // Offering comes either from having offered adverts or from the user type.
        val isOffer = offeredAdverts.isNullOrEmpty().not() || profile.userType?.isOffering == true
        val isSearching = hasShareSearchStatus(profile, wantedAdverts)
        val isInShare = profile.userType?.buddyUp == true

        val userStatus = mutableListOf<String>().apply {
            if (isSearching) add(getString(R.string.searching_for_flat_share))
            if (isOffer) add(getString(R.string.advertising_flat_share))
            if (isInShare) add(getString(R.string.finding_people_to_form_new_share))
        }
            .takeIf { it.isNotEmpty() }
            ?.let {
                // The icon follows the first true flag in the order offer, searching, forming a
                // share, while the text lists searching first. Example: searching and offering
                // give two lines under the offer icon.
                val iconId = when {
                    isOffer -> R.drawable.ic_post_ad_inactive
                    isSearching -> R.drawable.ic_search
                    isInShare -> R.drawable.ic_group
                    else -> R.drawable.ic_post_ad_inactive
                }

                createInfoRow(
                    rowId = ProfileRowId.statusRowId,
                    iconId = iconId,
                    label = getString(R.string.status),
                    text = it.joinToString("\n"),
                )
            }

        userStatus?.let { items += it }

        // Passing null ignores wanted adverts, so the move-in and stay rows depend on the user
        // type alone.
        if (hasShareSearchStatus(profile, null)) {
            val moveInDateString = profile.preferredTerm?.let { term ->
                    dateUtils.formatMoveInDate(term.date)?.let {
                        createInfoRow(
                            rowId = ProfileRowId.moveInDateRowId,
                            iconId = R.drawable.ic_calendar_move_in,
                            label = getString(R.string.move_in_date),
                            text = it,
                        )
                    }
                }
            moveInDateString?.let { items += it }

            // Zero or negative stays count as absent.
            val min = profile.minStay?.takeIf { it > 0 }
            val max = profile.maxStay?.takeIf { it > 0 }

            // Both bounds present: order them so the range always reads low to high
            val stayRange = if (min != null && max != null) {
                AgeRange(minOf(min, max), maxOf(min, max))
            } else {
                // With one bound missing the other keeps its side; for example, only max 6 gives
                // (null, 6).
                AgeRange(min, max)
            }

            // Both null means neither stay bound was positive, so no length-of-stay row is added.
            val follow = if (stayRange.min == null && stayRange.max == null) {
                null
            } else {
                createInfoRow(
                    ProfileRowId.lengthOfStayRowId,
                    R.drawable.ic_calendar_length,
                    getString(R.string.length_of_stay),
                    subtitleUtil.formatDurationRange(stayRange.min, stayRange.max),
                )
            }

            follow?.let { items += it }
        }

        items += SpacerRowItem(SpaceItem7(getDimensionPixelSize(R.dimen.margin)))
        items += DividerRowItem()

        // Without any adverts, a header with an explanatory message and one ghost list row take
        // the ads section's place.
        if (offeredAdverts.isNotEmpty() || wantedAdverts.isNotEmpty()) {
            items += buildAdsItems(offeredAdverts, wantedAdverts)
        } else {
            items += HeaderRowItem(
                SectionHeaderData(
                    title = getString(R.string.ads),
                    subtitle = getString(R.string.nothing_to_show),
                    message = getString(R.string.user_has_no_active_ads),
                    maxWidthRes = R.dimen.max_width,
                ),
            )
            items += GhostAdvertRowItem(AdvertGhostItem3(mode = ViewMode.LIST))
        }

        // Viewing one's own profile ends with a button-height spacer instead of the normal margin.
        // A null user id is compared as an empty string.
        when (true) {
            (sessionManager.userId().orEmpty() == profile.uuid) -> items += SpacerRowItem(SpaceItem7(getDimensionPixelSize(R.dimen.button_height_big)))
            else -> items += SpacerRowItem(SpaceItem7(getDimensionPixelSize(R.dimen.margin)))
        }

        return items
    }

    private fun createInfoRow(rowId: ProfileRowId, @DrawableRes iconId: Int, label: String, text: String): InfoRowItem {
        return InfoRowItem(rowId, InfoRowData(iconId, label, text))
    }

    companion object {
        // True when the user looks for a share, is forming one, or has wanted adverts
        fun hasShareSearchStatus(
            profile: Profile,
            wantedAdverts: List<*>?,
        ) = profile.userType?.isSearching == true ||
            profile.userType?.buddyUp == true ||
            wantedAdverts.orEmpty().isNotEmpty()
    }
}
