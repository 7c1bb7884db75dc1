package unnamed

import java.io.Serializable

/** The advert whose contact details are shown: its phone number and the kind of screen that opened it. */
data class AdvertSource(val phoneNumber: String, val kind: Int) : Serializable
