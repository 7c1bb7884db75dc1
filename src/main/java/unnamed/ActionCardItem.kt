package unnamed

/** A row of the advert actions list: an action card, keyed by the action it opens. */
data class ActionCardItem(val action: Any?, val card: Any?)
