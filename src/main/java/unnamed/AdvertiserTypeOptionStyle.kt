package unnamed


/** The style of the advertiser type option row for [type]. */
data class AdvertiserTypeOptionStyle(val type: AdvertiserType)
