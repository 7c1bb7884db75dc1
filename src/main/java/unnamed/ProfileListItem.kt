package unnamed

import androidx.annotation.DimenRes

/** One row of the profile screen, as ProfileSummaryBuilder lists them; the profile list's diff tells rows apart by their id. */
typealias ProfileListItem = SettingItem

/** A section title, with an optional subtitle and message, no wider than [maxWidthRes]: what the section header view shows. */
fun SectionHeaderData(
    title: String,
    subtitle: String? = null,
    message: String? = null,
    @DimenRes maxWidthRes: Int,
) = SectionHeaderItem(subHeader = subtitle, superHeader = title, paragraph = message, constraintWidthMax = maxWidthRes)

fun HeaderRowItem(header: SectionHeaderItem): ProfileListItem = SectionHeader(header)

fun SpacerRowItem(space: SpaceItem7): ProfileListItem = ProfileSpaceItem(space)

fun DividerRowItem(): ProfileListItem = FixedIdDivider()

/** The placeholder advert card the profile shows when the user has no adverts. */
fun GhostAdvertRowItem(ghost: AdvertGhostItem3): ProfileListItem = ProfileGhostAdvertItem(
    AdvertSkeletonItem(imageRes = ghost.icon, marginTop = ghost.paddingTop, marginHorizontal = ghost.marginHorizontal),
)

/** What an info row shows: an icon, a label and the text beside it. */
data class InfoRowData(@androidx.annotation.DrawableRes val iconId: Int, val label: String, val text: String)
