package unnamed

import com.ralletix.model.business.AdvertItem
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.advert.wanted.AdWanted

/**
 * The my adverts list's card of one of the user's adverts: the advert read as an offered or wanted
 * advert (id, title, status and photo), titled as the lists title it.
 */
fun AdvertDisplayHelper.toAdvertItem(advert: AdvertModel): AdvertItem {
    val ad = when (advert) {
        is WantedAdvert -> AdWanted(
            idField = advert.advertId,
            titleField = advert.title,
            statusField = advert.status,
            largePictureUrlField = advert.photoUrl,
        )
        else -> AdOffered(
            idField = advert.advertId,
            titleField = advert.title,
            statusField = advert.status,
            largePictureUrlField = advert.photoUrl,
        )
    }
    return AdvertItem(ad, title = advert.title.orEmpty(), subTitle = advert.statusLabel.orEmpty())
}
