/*
 * Turns a wanted advert and its draft into the ordered list of row models that a detail screen
 * shows. The collaborators are stored as loosely typed fields, and buildItems casts each one back
 * to a concrete builder before asking it for strings, dimensions and rows. Sections are appended
 * in a fixed sequence: title and actions, description, the advertiser's profile, the areas
 * searched, compatibility preferences, desired amenities, the advertiser card, interest actions
 * and an optional verified block. Each row carries its own key constant, and the list order is the
 * order the screen presents.
 */
package unnamed

import com.ralletix.model.business.Occupation
import com.ralletix.model.business.Languages
import com.ralletix.model.business.Nationalities
import android.app.Application
import com.ralletix.spareroomuk.R
import java.time.ZonedDateTime
import java.util.ArrayList
import com.ralletix.model.business.advert.wanted.AdWanted
import com.ralletix.model.business.fads.AdvertDraft

/**
 * Holds its collaborators in read-only fields and builds nothing until buildItems runs, so one
 * instance can produce lists for many adverts.
 */
class AdvertItemsBuilder2 : AdvertViewModelBase {

    /**
     * Typed Any, but buildItems reads it back as AdvertDisplayHelper2 to get the advert title, so
     * at call time it must hold that type.
     */
    val advertUtils: Any
    val showInterestCardBuilder: AdvertViewModelBase
    val aboutMeBuilder: AdvertViewModelBase
    val searchingInBuilder: AdvertViewModelBase
    val compatibleWithBuilder: AdvertViewModelBase
    val desiredAmenitiesBuilder: AdvertViewModelBase
    val advertButtonsBuilder: AdvertViewModelBase
    val verifiedUserBuilder: AdvertViewModelBase
    /**
     * Cast to ListingUiFactory near the end of buildItems to produce the advertiser row.
     */
    val advertiserBuilder: Any

    /**
     * Assigns each parameter to the field of the same name; these parameter types are the ones
     * buildItems casts its fields to.
     */
    constructor(
        advertUtils: AdvertDisplayHelper2,
        showInterestCardBuilder: SavedAdvertsBuilder2,
        aboutMeBuilder: AdvertFormMapper2,
        searchingInBuilder: SavedAdvertsBuilder2,
        compatibleWithBuilder: CompatibilityItemsBuilder,
        desiredAmenitiesBuilder: AmenitiesViewModel,
        advertButtonsBuilder: TextBuilder2,
        verifiedUserBuilder: SavedAdvertsBuilder2,
        advertiserBuilder: ListingUiFactory,
        app: Application
    ) : super(app) {
        this.advertUtils = advertUtils
        this.showInterestCardBuilder = showInterestCardBuilder
        this.aboutMeBuilder = aboutMeBuilder
        this.searchingInBuilder = searchingInBuilder
        this.compatibleWithBuilder = compatibleWithBuilder
        this.desiredAmenitiesBuilder = desiredAmenitiesBuilder
        this.advertButtonsBuilder = advertButtonsBuilder
        this.verifiedUserBuilder = verifiedUserBuilder
        this.advertiserBuilder = advertiserBuilder
    }

    /**
     * Stores its parameters by position in the same nine fields; buildItems still applies the
     * casts that match the other constructor, so the list only builds when the objects stored here
     * satisfy those casts.
     */
    constructor(
        app: Application,
        filtersBuilder: AdvertFormViewModel,
        foldersBuilder: AdvertFormFields,
        labelsBuilder: ColorPickerViewModel,
        advertsBuilder: SimilarAdvertsViewModel,
        autoReplyBuilder: AdvertFormFields,
        sortingBuilder: AdvertFormFields,
        deleteEnquiriesBuilder: AdvertFormFields,
        deleteLabelBuilder: AdvertFormFields,
        errorTranslator: AuthErrorMapper
    ) : super(app) {
        this.advertUtils = filtersBuilder
        this.showInterestCardBuilder = foldersBuilder
        this.aboutMeBuilder = labelsBuilder
        this.searchingInBuilder = advertsBuilder
        this.compatibleWithBuilder = autoReplyBuilder
        this.desiredAmenitiesBuilder = sortingBuilder
        this.advertButtonsBuilder = deleteEnquiriesBuilder
        this.verifiedUserBuilder = deleteLabelBuilder
        this.advertiserBuilder = errorTranslator
    }

    /**
     * Returns a new list on every call, with nothing cached, so each call re-reads every string
     * and dimension; callers rely on the row order.
     */
    fun buildItems(advert: AdWanted, draft: AdvertDraft): ArrayList<Any?> {
        val items = ArrayList<Any?>()

        val title = (advertUtils as AdvertDisplayHelper2).title(advert)
        items.add(IconDoubleText2(title))
        // Puts a standard margin gap between the title and the action row.
        items.add(SpacedItem(TitleSpacingKey, dimen(R.dimen.margin)))
        items.add((advertButtonsBuilder as TextBuilder2).advertActions(advert, draft))

        // A null description becomes an empty string, so the description row is always added even
        // when it has no text.
        val description = advert.description ?: ""
        items.add(DescriptionItem(DateFormatter.formatText(description), false))

        val aboutMeMapper = aboutMeBuilder as AdvertFormMapper2
        // Profile rows are gathered in their own list and appended to items as a single block
        // after the whole section is built.
        val profileItems = buildList<Any?> {
            add(SpacedItem(AboutMeSpacingKey, aboutMeMapper.dimen(R.dimen.margin_medium)))
            add(HeaderItem4(AboutMeDividerKey))

            // Picks the plural heading for households of two or more, e.g. householdSize 2 gives
            // about_us, while 1 or 0 gives about_me.
            val aboutMeRes = if (advert.advertiser.householdSize > 1) R.string.about_us else R.string.about_me
            val aboutMeTitle = aboutMeMapper.string(aboutMeRes)
            add(TitleItem2(AboutMeTitleKey, aboutMeTitle))

            val displayHelper = aboutMeMapper.advertUtils as AdvertDisplayHelper2
            val areaCount = advert.areaCount
            val areas = advert.areas
            val app = displayHelper.app as Application
            var areaText = ""

            // The area line stays empty unless the count is positive and the list is non-empty,
            // which also keeps areas[0] from being read on an empty list. With areaCount 1 the
            // advert's areaName is used unless blank, then the first listed area; with areaCount 3
            // and areas [A, B, C] the text is built from 3, the plural for 3 and A.
            if (areaCount > 0 && areas.isNotEmpty()) {
                areaText = if (areaCount == 1) {
                    val area = advert.areaName
                    val areaRef = if (area.isBlank()) areas[0] else area
                    app.getFormattedString(R.string.in_area, areaRef)
                } else {
                    app.getFormattedString(
                        R.string.in_areas_including,
                        areaCount,
                        app.getQuantityText(R.plurals.areas, areaCount),
                        areas[0]
                    )
                }
            }

            val profileRef = displayHelper.profileSummary(advert)
            val advertRef = displayHelper.displayName(advert.advertiser)
            // Joins the display name and profile summary with a space and trims it, so a blank
            // summary leaves no trailing space, before normalizing and cleaning the text.
            val normalizedText = DateFormatter.cleanText(DateFormatter.normalize("$advertRef $profileRef".trim()))

            add(IconDoubleText2(AdvertiserNameKey, normalizedText, areaText))
            add(SpacedItem(AdvertiserNameSpacingKey, aboutMeMapper.dimen(R.dimen.margin_small)))

            // The budget row is always added, with the formatted budget as its main text and the
            // budget label beneath.
            val priceText = (aboutMeMapper.budgetFormatter as PriceCalculator2).formatBudget(
                advert.budget
            )
            add(IconDoubleText(BudgetKey, R.drawable.ic_budget, priceText, aboutMeMapper.string(R.string.budget)))

            // A missing move-in date is passed to the formatter as null; whenever the formatter
            // returns null, the row shows the not_available string instead.
            val moveInDate: ZonedDateTime? = advert.moveIn?.date
            val moveInText = (aboutMeMapper.dateFormatter as DateUtils2).format(moveInDate)
                ?: aboutMeMapper.string(R.string.not_available)
            add(
                IconDoubleText(
                    MoveInDateKey,
                    R.drawable.ic_calendar_move_in,
                    moveInText,
                    aboutMeMapper.string(R.string.move_in_date)
                )
            )

            // type of stay (optional)
            displayHelper.typeOfStay(advert)?.let { stayType ->
                val stayIcon = displayHelper.typeOfStayIcon(advert)
                // This row appears only when typeOfStay returns a value; the icon is looked up
                // separately for the same advert.
                add(IconDoubleText(TypeOfStayKey, stayIcon, stayType, aboutMeMapper.string(R.string.type_of_stay)))
            }

            // length of stay
            val minStay = advert.minTermField?.toIntOrNull()?.takeIf { it > 0 }
            // Term fields hold text, and anything non-numeric, zero or negative becomes null, e.g.
            // "abc" or "0" gives null while "6" gives 6.
            val maxStay = advert.maxTermField?.toIntOrNull()?.takeIf { it > 0 }

            // When both bounds exist they are put in order, e.g. 12 and 3 become min 3 and max 12;
            // if either one is null, the pair passes through unchanged.
            val stayRange = when {
                minStay == null -> AgeRange2(minStay, maxStay)
                maxStay == null -> AgeRange2(minStay, maxStay)
                else -> AgeRange2(minOf(minStay, maxStay), maxOf(minStay, maxStay))
            }

            // An empty result from stayLengthText is replaced by the noPreference string, so the
            // length-of-stay row is never blank.
            val lengthOfStay = (aboutMeMapper.stayFormatter as ListingTextFormatter2).stayLengthText(stayRange.min, stayRange.max).let {
                if (it.isEmpty()) aboutMeMapper.string(R.string.noPreference) else it
            }

            add(IconDoubleText(LengthOfStayKey, R.drawable.ic_calendar_length, lengthOfStay, aboutMeMapper.string(R.string.length_of_stay)))

            // interests
            val interests = DateFormatter.cleanText(advert.interests)
            // Interests are cleaned first, and the row is skipped when nothing but whitespace is
            // left.
            if (!interests.isBlank()) {
                add(IconDoubleText(InterestsKey, R.drawable.ic_interests, interests, aboutMeMapper.string(R.string.interests)))
            }

            add(SpacedItem(DetailsSpacingKey, aboutMeMapper.dimen(R.dimen.margin)))

            // household genders
            val householdGenders = advert.advertiser.genders
            // The household gender row is left out only when both the male and female counts are
            // zero.
            if (!(householdGenders.maleCount == 0 && householdGenders.femaleCount == 0)) {
                val householdFormatter = aboutMeMapper.householdFormatter as LabelFormatter2
                add(
                    aboutMeMapper.labelledItem(
                        householdFormatter.genderIcon(householdGenders),
                        householdFormatter.householdGendersText(householdGenders)
                    )
                )
            }

            // smoking status
            val advertiser = advert.advertiser
            val isSmoker = advert.advertiser.smokers

            val householdApp = aboutMeMapper.app as Application
            val householdSize = advertiser.householdSize

            // Smokers is tested first, so it wins if both flags are set; with neither flag set, no
            // smoking row is added. The plural text follows householdSize.
            when {
                isSmoker -> add(aboutMeMapper.labelledItem(R.drawable.ic_smoking, householdApp.getQuantityText(R.plurals.smokers, householdSize)))
                advert.advertiser.nonSmokers -> add(aboutMeMapper.labelledItem(R.drawable.ic_non_smoking, householdApp.getQuantityText(R.plurals.non_smokers, householdSize)))
            }

            // Unlike the smoking row, a pet row is always added: pet owners get plural text by
            // household size, and everyone else gets the no_pets label.
            val petItem = when {
                advert.advertiser.petOwners -> aboutMeMapper.labelledItem(R.drawable.ic_pets, householdApp.getQuantityText(R.plurals.pet_owners, advert.advertiser.householdSize))
                else -> aboutMeMapper.labelledItem(R.drawable.ic_no_pets, aboutMeMapper.string(R.string.no_pets))
            }
            add(petItem)

            // An unknown nationality id or blank resolved text adds no row; otherwise the text
            // from the matching entry's string resource is shown with a globe icon.
            Nationalities.find(advert.advertiser.nationalityId)?.let {
                app.getFormattedString(it.stringResource)
            }?.takeIf { !it.isBlank() }?.let {
                add(aboutMeMapper.labelledItem(R.drawable.ic_world, it))
            }

            // Uses the same rule for language: it resolves the id, drops blank text and adds a row
            // only when text remains.
            Languages.findById(advert.advertiser.languageId)?.let {
                app.getFormattedString(it.stringResource)
            }?.takeIf { !it.isBlank() }?.let {
                add(aboutMeMapper.labelledItem(R.drawable.ic_language, it))
            }

            // The orientation row is added only when sexualOrientationText returns non-empty text.
            displayHelper.sexualOrientationText(advert.advertiser.sexualOrientation).takeIf { it.isNotEmpty() }?.let {
                add(aboutMeMapper.labelledItem(R.drawable.ic_sexual_orientation, it))
            }

            // An empty university string adds no row.
            advert.advertiser.university.takeIf { it.isNotEmpty() }?.let {
                add(aboutMeMapper.labelledItem(R.drawable.ic_university, it))
            }
        }

        items.addAll(profileItems)

        // searching in
        val searchingIn = searchingInBuilder as SavedAdvertsBuilder2
        // This section is always added, even when areas is empty, in which case the chip grid has
        // no rows.
        items.addAll(buildList<Any?> {
            add(HeaderItem4(SearchingInDividerKey))
            add(TitleItem2(SearchingInTitleKey, searchingIn.getString(R.string.searching_in)))
            // area chips, five per row
            val chipRows = advert.areas
                .map { area -> createChip(R.drawable.ic_location, area, true, 0.0f, 0.0f) }
                .chunked(5)
                .map { row -> ChipRow(row) }
            // For example, 12 areas give rows of 5, 5 and 2 chips.
            add(ChipsItem(SearchingInAreasKey, ChipGrid(chipRows, 0.65f)))
        })

        // compatible with
        val compatibilityBuilder = compatibleWithBuilder as CompatibilityItemsBuilder
        val preferences = advert.preferences
        val compatibleItems = ArrayList<Any?>()
        // Header, title, gender, occupation, smoking and pets rows are always present here; the
        // age and orientation rows depend on their text.
        compatibleItems.add(HeaderItem4(CompatibleWithDividerKey))
        compatibleItems.add(TitleItem2(CompatibleWithTitleKey, compatibilityBuilder.string(R.string.compatible_with)))
        val genderFormatter = compatibilityBuilder.genderFormatter as LabelFormatter2
        val preferredGenders = preferences.genders as GenderMix
        // The label comes from the first flag that matches: includesMales is checked before
        // includesFemales, and when neither is set the any_gender string is used.
        compatibleItems.add(
            compatibilityBuilder.labelledItem(
                genderFormatter.genderIcon(preferredGenders),
                if (preferredGenders.includesMales) compatibilityBuilder.string(R.string.males_preferred)
                else if (preferredGenders.includesFemales) compatibilityBuilder.string(R.string.females_preferred)
                else compatibilityBuilder.string(R.string.any_gender)
            )
        )
        val ageRange = preferences.ageRange as AgeRange2
        val ageText = (compatibilityBuilder.ageFormatter as ListingTextFormatter2).ageRangeText(ageRange.min, ageRange.max)
        // The age row is skipped when ageRangeText returns an empty string for the preferred
        // bounds.
        if (ageText.isNotEmpty()) {
            compatibleItems.add(compatibilityBuilder.labelledItem(R.drawable.ic_cake, ageText))
        }
        val occupation = preferences.occupation as Occupation
        // StudentOccupation selects the student icon and any other occupation the professional
        // one; the occupation text is also given the preferred genders.
        compatibleItems.add(
            compatibilityBuilder.labelledItem(
                if (occupation is StudentOccupation) R.drawable.ic_student else R.drawable.ic_professional,
                (compatibilityBuilder.occupationFormatter as LabelFormatter2).occupationText(occupation, preferredGenders)
            )
        )
        // A true smokers preference shows the combined smokers/non-smokers label with a smoking
        // icon; false shows non_smokers.
        compatibleItems.add(
            if (preferences.smokers) compatibilityBuilder.labelledItem(R.drawable.ic_smoking, compatibilityBuilder.string(R.string.smokers_nonsmokers))
            else compatibilityBuilder.labelledItem(R.drawable.ic_non_smoking, compatibilityBuilder.string(R.string.non_smokers))
        )
        compatibleItems.add(
            if (preferences.pets) compatibilityBuilder.labelledItem(R.drawable.ic_pets, compatibilityBuilder.string(R.string.pets_no_pets))
            else compatibilityBuilder.labelledItem(R.drawable.ic_no_pets, compatibilityBuilder.string(R.string.no_pets))
        )
        val orientationText = (compatibilityBuilder.advertUtils as AdvertDisplayHelper2)
            .sexualOrientationText(preferences.sexualOrientation as String)
        if (orientationText.isNotEmpty()) {
            compatibleItems.add(compatibilityBuilder.labelledItem(R.drawable.ic_sexual_orientation, orientationText))
        }
        items.addAll(compatibleItems)

        // preferred amenities
        val amenitiesBuilder = desiredAmenitiesBuilder as AmenitiesViewModel
        // Each amenity gets an entry when its field is non-null, whatever that value holds, and
        // entries keep this fixed order from furnished to en-suite, so there are at most ten.
        val amenities = advert.getDesiredAmenities()
        val amenityItems = ArrayList<AmenityItem>()
        amenitiesBuilder.addIfNotNull(
            if (amenities.furnished != null) AmenityItem(AdvertAmenity(R.drawable.ic_furnished, amenitiesBuilder.string(R.string.furnished))) else null,
            amenityItems
        )
        amenitiesBuilder.addIfNotNull(
            if (amenities.sharedLivingRoom != null) AmenityItem(AdvertAmenity(R.drawable.ic_sofa_outline, amenitiesBuilder.string(R.string.shared_living_room))) else null,
            amenityItems
        )
        amenitiesBuilder.addIfNotNull(
            if (amenities.washingMachine != null) AmenityItem(AdvertAmenity(R.drawable.ic_washing_machine_outline, amenitiesBuilder.string(R.string.washing_machine))) else null,
            amenityItems
        )
        amenitiesBuilder.addIfNotNull(
            if (amenities.garden != null) AmenityItem(AdvertAmenity(R.drawable.ic_garden, amenitiesBuilder.string(R.string.garden))) else null,
            amenityItems
        )
        amenitiesBuilder.addIfNotNull(
            if (amenities.balcony != null) AmenityItem(AdvertAmenity(R.drawable.ic_balcony, amenitiesBuilder.string(R.string.balcony))) else null,
            amenityItems
        )
        amenitiesBuilder.addIfNotNull(
            if (amenities.parking != null) AmenityItem(AdvertAmenity(R.drawable.ic_car_outline, amenitiesBuilder.string(R.string.parking))) else null,
            amenityItems
        )
        amenitiesBuilder.addIfNotNull(
            if (amenities.garage != null) AmenityItem(AdvertAmenity(R.drawable.ic_garage, amenitiesBuilder.string(R.string.garage))) else null,
            amenityItems
        )
        amenitiesBuilder.addIfNotNull(
            if (amenities.disabledAccess != null) AmenityItem(AdvertAmenity(R.drawable.ic_disabled_access, amenitiesBuilder.string(R.string.disabled_access))) else null,
            amenityItems
        )
        amenitiesBuilder.addIfNotNull(
            if (amenities.internet != null) AmenityItem(AdvertAmenity(R.drawable.ic_wifi, amenitiesBuilder.string(R.string.internet))) else null,
            amenityItems
        )
        amenitiesBuilder.addIfNotNull(
            if (amenities.ensuite != null) AmenityItem(AdvertAmenity(R.drawable.ic_ensuite, amenitiesBuilder.string(R.string.en_suite))) else null,
            amenityItems
        )
        // The amenity entries become labelled rows here, and their isChecked flags decide below
        // whether the section appears at all.
        val amenityLabels = amenitiesBuilder.toLabelledItems(amenityItems)
        // the section is shown only when at least one amenity is checked
        items.addAll(
            if (amenityLabels.any { it.isChecked }) {
                buildList<Any?> {
                    add(HeaderItem4(AmenitiesDividerKey))
                    add(TitleItem2(AmenitiesTitleKey, amenitiesBuilder.string(R.string.preferred_amenities)))
                    addAll(amenityLabels)
                }
            } else {
                emptyList()
            }
        )

        // The advertiser row is always added after the amenities, whether or not that section was
        // shown.
        items.add((advertiserBuilder as ListingUiFactory).advertiserItem(advert))
        // Rows from actionSection are appended exactly as returned, after the advertiser row.
        items.addAll((showInterestCardBuilder as SavedAdvertsBuilder2).actionSection(advert, draft))

        // verified user
        (verifiedUserBuilder as SavedAdvertsBuilder2).verifiedSection(advert)?.let {
            // The spacer is added only together with the verified row, so a missing section leaves
            // no trailing gap.
            items.add(SpacedItem(VerifiedUserSpacingKey, dimen(R.dimen.margin_medium)))
            items.add(it)
        }

        // The list ends either with the verified row or with the last action row.
        return items
    }

}
