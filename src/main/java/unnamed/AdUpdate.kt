package unnamed

/** A change to a placed advert, sent as form fields with its reference. */
data class AdUpdate(val params: Map<String, String>)
