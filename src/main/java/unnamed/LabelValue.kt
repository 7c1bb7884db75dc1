package unnamed

/** A label and the value shown beside it on an advert card. */
data class LabelValue(val label: String, val value: String)
