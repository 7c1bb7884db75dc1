package unnamed

import com.ralletix.spareroomuk.R

/*
 * The home sheet's five page builders, as the home sheet handler's AdvertFormMapper holds them
 * (billing period, gender, occupation, sharing-with, photo), and the pieces each page asks of them.
 */
val AdvertFormMapper.billingBuilder: BillingPeriodBuilder get() = firstDependency as BillingPeriodBuilder
val AdvertFormMapper.genderBuilder: GenderSelectionViewModel get() = secondDependency as GenderSelectionViewModel
val AdvertFormMapper.occupationBuilder: OccupationViewModel get() = thirdDependency as OccupationViewModel
val AdvertFormMapper.sharingBuilder: GenderSelectionViewModel get() = fourthDependency as GenderSelectionViewModel
val AdvertFormMapper.photoBuilder: AdvertFormFields get() = fifthDependency as AdvertFormFields

/** The labels the gender and sharing-with pages list. */
val GenderSelectionViewModel.options: LabelFormatter get() = genderBuilder

/** The labels the occupation page lists. */
val OccupationViewModel.options: LabelFormatter get() = occupationBuilder

fun LabelFormatter.genders(): List<GenderOption2> = genderOptions()

fun LabelFormatter.occupations(gender: Gender): List<TypedName> = occupationTypeLabels(gender)

fun LabelFormatter.sharingLabel(sharingWith: Any): String = when (sharingWith) {
    SharingWithMen -> getString(R.string.males)
    SharingWithWomen -> getString(R.string.females)
    else -> getString(R.string.noPreference)
}

val GenderOption2.text: String get() = label

val TypedName.text: String get() = name

val TypedName.occupation: Occupation get() = type

/** One billing period row, selected when it is the period already chosen. */
fun AdvertFormFields.billingOption(period: RentBillingPeriod, selected: Any?): SelectionItem {
    val text = when (period) {
        MonthlyBilling -> getString(R.string.per_month)
        else -> getString(R.string.per_week)
    }
    return SelectionItem.create(text, selected = period == selected, key = UiBuilder.key(BillingPeriodSelected(period)))
}

/** The button that opens the camera for a new photo. */
fun AdvertFormFields.cameraButton(isLoading: Boolean): ButtonState =
    ComponentFactory.createTextOnlyButton(getString(R.string.take_new_photo), isLoading, key = UiBuilder.key(OpenCameraClicked))
