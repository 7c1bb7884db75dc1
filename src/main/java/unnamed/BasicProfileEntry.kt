package unnamed

import java.io.Serializable

/** The basic profile sheet was opened from an advert. */
object BasicProfileEntry : Serializable
