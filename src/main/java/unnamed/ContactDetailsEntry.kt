package unnamed

import java.io.Serializable

/** The contact details sheet was opened from the advert details screen. */
object ContactDetailsEntry : Serializable
