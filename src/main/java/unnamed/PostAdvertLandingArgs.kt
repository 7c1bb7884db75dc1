package unnamed

import java.io.Serializable

/** The arguments the post-advert landing screen is opened with. */
class PostAdvertLandingArgs : Serializable
