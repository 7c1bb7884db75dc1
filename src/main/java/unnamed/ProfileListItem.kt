package unnamed

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

/** One row of the profile screen, as ProfileSummaryBuilder lists them. */
interface ProfileListItem

/** A section title, with an optional subtitle and message, no wider than [maxWidthRes]. */
data class SectionHeaderData(
    val title: String,
    val subtitle: String? = null,
    val message: String? = null,
    @DimenRes val maxWidthRes: Int,
)

data class HeaderRowItem(val header: SectionHeaderData) : ProfileListItem

data class SpacerRowItem(val space: SpaceItem7) : ProfileListItem

class DividerRowItem : ProfileListItem

data class GhostAdvertRowItem(val ghost: AdvertGhostItem3) : ProfileListItem

/** What an info row shows: an icon, a label and the text beside it. */
data class InfoRowData(@DrawableRes val iconId: Int, val label: String, val text: String)
