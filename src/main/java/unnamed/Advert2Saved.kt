package unnamed

/** Saved as adverts are: shortlisted, contacted or interested (the same statuses as [Advert2.isActive]). */
val Advert2.isSaved: Boolean get() = isActive

/** A contacted advert stays in the user's lists, so it can't be hidden. */
fun Advert2.isHidingDisabled(): Boolean = isContacted
