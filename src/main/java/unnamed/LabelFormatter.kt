/*
 * Turns advert values such as bills, gender, occupation, property type and room counts into
 * localized strings and list-row items. Small label helpers such as genderLabel, occupationLabel
 * and billsLabel feed the row and option builders. variant switches the wording for room counts
 * and status. Companion helpers build view items without touching instance state.
 */
package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R
import unnamed.ResourceUtils as StringResolver
import com.ralletix.model.business.OptionItem
import com.ralletix.model.business.GenderOptionId
import com.ralletix.model.business.OccupationOptionId

/**
 * Formats the labels and list items shown for advert fields.
 */
class LabelFormatter(application: Application, val variant: Int) :
        AdvertItemBuilderBase(application) {

    /**
     * Pairs billsLabel's text with an option id wrapping the same BillsOption, so a checked row
     * maps back to its value.
     */
    fun billsIncluded(bills: BillsOption, isChecked: Boolean): OptionRowItem =
            OptionRowItem.createOrangeRow(
                    labelText = billsLabel(bills),
                    isChecked = isChecked,
                    optionItem = AdvertItemBuilderBase.optionId(BillsOptionValue(bills))
            )

    /**
     * Selection comes from comparing against selected; for example, selected FEMALE and gender
     * FEMALE gives a checked item.
     */
    fun genderOptionItem(selected: Gender, gender: Gender): OptionItem =
            OptionItem(GenderOptionId(gender), genderLabel(gender), gender == selected)

    /**
     * Unlike genderOptionItem, the caller decides selection, and gender only shapes the occupation
     * wording.
     */
    fun occupationOptionItem(gender: Gender, occupation: Occupation, isSelected: Boolean): OptionItem =
            OptionItem(OccupationOptionId(occupation), occupationLabel(occupation, gender), isSelected)

    /**
     * Subtypes marked as "(other)" get the generic "other" label.
     */
    fun propertySubtype(subtype: String?): String? =
            if (subtype != null && subtype.endsWith("(other)", false)) getString(R.string.other) else subtype

    /**
     * The three choices keep a fixed order: female, male, other. Only OTHER carries a description
     * string.
     */
    fun genderOptions() = buildList {
        add(GenderOption2(Gender.FEMALE, genderLabel(Gender.FEMALE), null))
        add(GenderOption2(Gender.MALE, genderLabel(Gender.MALE), null))
        add(GenderOption2(Gender.OTHER, genderLabel(Gender.OTHER), getString(R.string.other_gender_desc)))
    }

    /**
     * Offers employed, part-time and other in that order; mixed and any remaining occupations are
     * not listed here.
     */
    fun occupationTypeLabels(gender: Gender) = buildList {
        add(TypedName(EmployedOccupation, occupationLabel(EmployedOccupation, gender)))
        add(TypedName(PartTimeOccupation, occupationLabel(PartTimeOccupation, gender)))
        add(TypedName(OtherOccupation, occupationLabel(OtherOccupation, gender)))
    }

    /**
     * Both margins use the same very-small dimension, while colorRes and imageRes pass through
     * unchanged.
     */
    fun smallHeader(text: String, colorRes: Int, imageRes: Int, subtitle: String) =
            SmallHeaderItem3(
                    SmallHeaderItem4(
                            text,
                            subtitle,
                            getDimension(R.dimen.margin_very_small),
                            getDimension(R.dimen.margin_very_small),
                            colorRes,
                            imageRes
                    )
            )

    /**
     * PartTimeOccupation maps to the professional strings and EmployedOccupation to the student
     * strings. Any other occupation gets the combined students-and-professionals text, using the
     * female form only when isMultipleFemales holds.
     */
    fun occupationGenderLabel(occupation: Occupation, gender: Gender) = with(gender) {
        val isSingular = isSingleFemale
        val isPartTime = occupation is PartTimeOccupation
        val isMale = isSingleMale
        val isPlural = isMultipleFemales
        val isOther = isSingleOther

        // Branch order matters: isSingular is tested before isPlural. When no flag holds, the
        // plural male string is the fallback.
        when {
            isPartTime -> when {
                isSingular -> getString(R.string.professional_female)
                isPlural -> getString(R.string.professionals_female)
                // A single other-gender person shares the singular male wording.
                isMale || isOther -> getString(R.string.professional_male)
                else -> getString(R.string.professionals_male)
            }
            occupation is EmployedOccupation -> when {
                isSingular -> getString(R.string.student_female)
                isPlural -> getString(R.string.students_female)
                isMale || isOther -> getString(R.string.student_male)
                else -> getString(R.string.students_male)
            }
            else -> when {
                isPlural -> getString(R.string.students_professionals_female)
                else -> getString(R.string.students_professionals_male)
            }
        }
    }

    /**
     * Returns an item only for a LandlordAdvertiser whose country equals "Scotland" exactly while
     * the feature flag is on; every other combination gives null.
     */
    fun registeredLandlordNumber(country: String?, advertiserType: AdvertiserType?): IconTextItem? {
        if (advertiserType is LandlordAdvertiser) {
            if (FeatureFlags.isLandlordNumberEnabled() && country == "Scotland") {
                val label = getString(R.string.registered_landlord_number)
                return IconTextItem.fromText(label)
            }
        }
        return null
    }

    /**
     * Variant 23 counts bedrooms and shows -1 as a studio; other variants count rooms.
     */
    fun noOfRooms(rooms: Int) = variant.let { currentVariant ->
        val label = currentVariant.let { value ->
            if (value == 23) run {
                // Within variant 23, other counts such as 2 format two_values with 2 and the beds
                // plural for 2. Other variants use the rooms plural instead, with no studio case.
                if (rooms == -1)
                    getString(R.string.studio)
                else
                    getString(
                            R.string.two_values,
                            rooms,
                            StringResolver.quantityString(context as Application, R.plurals.beds, rooms)
                    )
            } else
                getString(
                        R.string.two_values, rooms,
                        StringResolver.quantityString(context as Application, R.plurals.rooms, rooms)
                )
        }

        label
    }

    /**
     * With no else branch, this compiles only while these three cases cover BillsOption, so a new
     * subtype needs a branch here.
     */
    fun billsLabel(bills: BillsOption) = when (bills) {
        is BillsIncluded -> getString(R.string.included)
        is BillsNotIncluded -> getString(R.string.not_included)
        is BillsSome -> getString(R.string.some_included)
    }

    /**
     * Single genders map straight to strings. The three two-person values are spelled out as
     * counts by householdLabel, and anything else falls back to the other label.
     */
    fun genderLabel(gender: Gender): String = when (gender) {
        Gender.FEMALE -> getString(R.string.female)
        Gender.MALE -> getString(R.string.male)
        Gender.FEMALE_AND_MALE, Gender.TWO_FEMALES, Gender.TWO_MALES -> householdLabel(gender)
        else -> getString(R.string.other)
    }

    fun genderPreferencesLabel(gender: FieldType) = when (gender) {
        is FemaleOnly -> getString(R.string.females)
        is MaleOnly -> getString(R.string.males)
        is AnyGender -> getString(R.string.noPreference)
    }

    /**
     * Employed, part-time and mixed occupations all go through occupationGenderLabel, and other
     * gets a fixed label. Any remaining occupation reads as not disclosed.
     */
    fun occupationLabel(occupation: Occupation, gender: Gender) = when (occupation) {
        is EmployedOccupation -> occupationGenderLabel(occupation, gender)
        is PartTimeOccupation -> occupationGenderLabel(occupation, gender)
        is MixedOccupation -> occupationGenderLabel(occupation, gender)
        is OtherOccupation -> getString(R.string.other)
        else -> {
            getString(R.string.not_disclosed)
        }
    }

    /**
     * Maps a gender preference to a two-person Gender so occupationLabel can pick household
     * wording; for example, FemaleOnly becomes TWO_FEMALES.
     */
    fun occupationTypeLabel(occupation: Occupation, genderPreferences: FieldType) =
            occupationLabel(
                    occupation,
                    when (genderPreferences) {
                        is FemaleOnly -> Gender.TWO_FEMALES
                        is MaleOnly -> Gender.TWO_MALES
                        is AnyGender -> Gender.FEMALE_AND_MALE
                    }
            )

    /**
     * Only flats and houses get specific labels; every other property type shares the generic
     * property label.
     */
    fun propertyType(propertyType: PropertyType): String = when (propertyType) {
        is FlatType -> getString(R.string.flat_upper_case)
        is HouseType -> getString(R.string.house_upper_case)
        else -> {
            getString(R.string.property_upper_case)
        }
    }

    /**
     * Variant 17 labels fees; the other variants label availability.
     */
    fun statusLabel(flag: Boolean) = when (variant) {
        // In variant 17, true means fees apply; in other variants, true means available and false
        // means taken.
        17 ->
            if (flag) getString(R.string.fees_apply) else getString(R.string.no_fees)
        else ->
            when (flag) {
                true -> getString(R.string.available)
                false -> getString(R.string.taken)
            }
    }

    /**
     * Builds a count phrase for each sex present and joins them with ", ". For example, females 1
     * and males 2 gives the female phrase for 1, then the male phrase for 2. A zero count adds
     * nothing, and the joined text passes through TextFormatting.tidy.
     */
    fun householdLabel(gender: Gender): String {
        val females = gender.females
        val males = gender.males
        val application = context as Application

        val labels = buildList {
            if (females > 0) {
                val femaleText =
                        getString(
                                R.string.two_values,
                                females,
                                StringResolver.quantityString(
                                        application,
                                        R.plurals.females,
                                        females
                                )
                        )
                add(femaleText)
            }

            if (males > 0) {
                val maleText = getString(
                        R.string.two_values, males,
                        StringResolver.quantityString(application, R.plurals.males, males)
                )
                add(maleText)
            }
        }

        return TextFormatting.tidy(labels.joinToString(", "))
    }

    /**
     * Mirrors billsIncluded, using propertyType's label and an option id wrapping the same type.
     */
    fun propertyTypeListItem(type: PropertyType, isChecked: Boolean): OptionRowItem =
            OptionRowItem.createOrangeRow(
                    labelText = propertyType(type),
                    isChecked = isChecked,
                    optionItem = AdvertItemBuilderBase.optionId(PropertyTypeOptionValue(type))
            )

    companion object {

        // Returns null when the item has no annotations; otherwise it styles the item's name with
        // DefaultAnnotationStyle.
        fun annotatedLabel(item: unnamed.OptionItem): AnnotatedText? =
                if (!item.annotations.isNotEmpty()) null else AnnotatedTextBuilder.build(
                        item.name,
                        item.annotations,
                        DefaultAnnotationStyle
                )

        // The new-icons flag chooses between IconFactory and a plain DrawableIcon for the same
        // resource.
        fun iconTextItem(iconRes: Int, labelText: String) = IconTextItem.create(
                if (FeatureFlags.isNewIconsEnabled()) IconFactory.icon(iconRes) else DrawableIcon(iconRes),
                TextContent2.of(labelText)
        )

        fun chevronActionRow(key: ActionKey, labelText: String) = ActionRowItem(
                key,
                ActionRowConfig(
                        text = labelText,
                        trailingIconRes = R.drawable.ic_chevron_right
                )
        )

        // Checks run in order: female-only first, then male-only or other-only share the male
        // icon. Any remaining household with females gets the mixed icon, and the rest get the
        // two-people icon.
        fun genderIcon(gender: Gender): Int {
            return when {
                gender.onlyFemales -> {
                    R.drawable.ic_female_user
                }
                else -> when {
                    gender.onlyMales || gender.onlyOther ->
                        R.drawable.ic_male_user
                    else ->
                        when {
                            gender.hasFemales ->
                                R.drawable.ic_mixed_household
                            else ->
                                R.drawable.ic_two_people
                        }
                }
            }
        }

        // Only the id, label and checked state vary; every other RadioButtonConfig argument is
        // fixed.
        fun radioButtonItem(id: ItemId, label: String, isChecked: Boolean) = RadioButtonItem2(
                id,
                RadioButtonConfig(
                        label,
                        isChecked, null, false, false, null, null, 2044
                )
        )

        fun annotatedTextItem(annotatedText: AnnotatedText) =
                TextItem.create(spannedText = annotatedText)

        fun textItem(text: String) =
                TextItem.create(text = text)

        fun closeActionItem(text: String) = IconTextItem.create(
                DrawableIcon(R.drawable.ic_close, R.color.dust_grey_to_tower_grey, size = IconSizes.small),
                TextContent2.of(text)
        )
    }
}
