package unnamed

import com.ralletix.model.business.AdvertItem

/** One of the user's adverts in the my adverts list. */
data class AdvertRow(val item: AdvertItem)
