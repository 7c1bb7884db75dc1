package unnamed

import java.io.Serializable

/** The extra listings sheet was opened from the post advert landing screen. */
object LandingOrigin : Serializable
