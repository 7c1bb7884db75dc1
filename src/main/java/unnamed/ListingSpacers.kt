package unnamed

import com.ralletix.spareroomuk.R

/** A vertical gap of [height] dp between the items of a listing screen. */
data class ListingSpacer(val height: Float) : UiItem2

/** A line of [thickness] dp in [colorRes] between the sections of a listing screen. */
data class ListingDivider(val thickness: Float, val colorRes: Int) : UiItem2

fun AdvertViewModelBase.headerSpacer(): UiItem2 = ListingSpacer(Dimens.spacerHeight)

fun AdvertViewModelBase.sectionSpacer(): UiItem2 = ListingSpacer(Dimens.spacing)

fun AdvertViewModelBase.Companion.sectionDivider(): UiItem2 = ListingDivider(Spacing.borderWidth, R.color.alto_to_outer_space)
