package unnamed

/** How densely the advert list shows its cards. */
sealed interface ListMode

object NormalListMode : ListMode

object CompactListMode : ListMode

object SuperCompactListMode : ListMode
