package unnamed

import java.io.Serializable

/**
 * A wrapper class to hold an [AdvertItem].
 */
class AdvertItemWrapper(val advertItem: AdvertItem): Serializable
