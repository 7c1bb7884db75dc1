package unnamed

/** A review on the onboarding screen: its stars, the invited badge, header, title, body and divider. */
data class ReviewCard(
    val stars: List<IconItem>,
    val badge: com.ralletix.model.business.BadgeItem?,
    val header: TextItem,
    val title: TextItem,
    val body: TextItem,
    val divider: DividerItem6?,
) : GhostItem
