package unnamed

import java.io.Serializable

/** The adverts list's draft: whether an advert is being edited from it. */
class AdvertsDraft(var isEditing: Boolean = false) : Serializable
