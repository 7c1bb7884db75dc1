package unnamed

import java.io.Serializable

/** One advertiser type offered on the form: the type, its label and the line under it. */
data class AdvertiserTypeOption2(val type: AdvertiserType, val label: String, val subtitle: String) : Serializable
