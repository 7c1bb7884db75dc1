package unnamed

import java.io.Serializable
import com.ralletix.model.business.AdvertItem

/**
 * A wrapper class to hold an [AdvertItem].
 */
class AdvertItemWrapper(val advertItem: AdvertItem): Serializable
