package unnamed

/**
 * The message row of an empty, signed-out or failed list: [icon], [title], the description (plain,
 * or as [styledDescription]) and up to two buttons; the layout arguments keep the row's defaults.
 */
fun Backoff.Companion.messageItem(
    icon: Int?,
    title: String?,
    description: String?,
    styledDescription: Any?,
    isFullScreen: Boolean,
    primaryButton: ButtonModel?,
    secondaryButton: ButtonModel?,
    centered: Boolean,
    compact: Boolean,
    topPadding: Float,
    bottomPadding: Float,
    defaultsMask: Int,
): EmptyStateItem = emptyState(
    icon ?: 0,
    title.orEmpty(),
    description ?: (styledDescription as? SheetParagraph)?.text.orEmpty(),
    isFullScreen,
    primaryButton,
    secondaryButton,
)
