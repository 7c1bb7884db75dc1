package unnamed

import java.io.Serializable

/** The change-password form: the password as typed so far. */
class ListingFilters(var text: String? = null) : Serializable
