/*
 * Builds the keys, spacers and dividers that advert list builders place between rows. Several
 * helpers only forward: itemSpacing is smallSpace, headerSpacing is mediumSpace, sectionSpacing is
 * spacer, and separator is divider.
 */
package unnamed

import com.ralletix.spareroomuk.R

/** Keys, spaces and separators the list builders add between their rows. */
fun AdvertViewModelBase.Companion.actionKey(event: Any): ItemKey = wrapValue(event)

/**
 * Unlike the resource-based spaces below, this size comes from Padding.medium and the item carries
 * the given id.
 */
fun AdvertViewModelBase.Companion.spaceItem(id: Any): SpaceItem7 = SpaceItem7(Padding.medium.toInt(), id)

fun AdvertViewModelBase.Companion.smallSpace(builder: AdvertViewModelBase): SpaceItem7 =
    SpaceItem7(builder.getDimensionPixelSize(R.dimen.margin_small))

fun AdvertViewModelBase.Companion.mediumSpace(builder: AdvertViewModelBase): SpaceItem7 =
    SpaceItem7(builder.getDimensionPixelSize(R.dimen.margin_medium))

fun AdvertViewModelBase.Companion.bottomSpace(builder: AdvertViewModelBase): SpaceItem7 = bottomSpacer(builder)

fun AdvertViewModelBase.Companion.itemSpacing(builder: AdvertViewModelBase): SpaceItem7 = smallSpace(builder)

fun AdvertViewModelBase.Companion.headerSpacing(builder: AdvertViewModelBase): SpaceItem7 = mediumSpace(builder)

fun AdvertViewModelBase.Companion.sectionSpacing(builder: AdvertViewModelBase): SpaceItem7 = spacer(builder)

fun AdvertViewModelBase.Companion.separator(): DividerItem4 = divider()
