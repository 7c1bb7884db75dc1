package unnamed

/** Saved as adverts are: shortlisted, contacted or interested (the same statuses as [Advert2.isActive]). */
val Advert2.isSaved: Boolean get() = isActive
