package unnamed

/** The photo position sheet: one row per photo of the reorder draft, in the draft's order. */
data class PhotoPositionSheetState(val items: List<PhotoPositionItem>)

/** The key of a photo's row in the position sheet. */
data class PhotoKey(val photoId: String)

/** A row of the position sheet: its key, the photo it stands for, and what it shows. */
data class PhotoPositionItem(val key: PhotoKey, val photoId: String, val content: OptionContent)

/**
 * An option row's content: its title and an end icon (0 for none) in [endIconTint]. The slots the
 * callers pass as null/false, and their trailing defaults mask, are accepted and left at their defaults.
 */
class OptionContent(
    val title: String?,
    @Suppress("UNUSED_PARAMETER") subtitle: String?,
    @Suppress("UNUSED_PARAMETER") startIcon: Any?,
    @Suppress("UNUSED_PARAMETER") startIconTint: Any?,
    @Suppress("UNUSED_PARAMETER") badge: Any?,
    val endIcon: Int,
    val endIconTint: Int,
    @Suppress("UNUSED_PARAMETER") contentDescription: String?,
    @Suppress("UNUSED_PARAMETER") selected: Boolean,
    @Suppress("UNUSED_PARAMETER") enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") divider: Boolean,
    @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
)
