package unnamed

import com.ralletix.App
import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.advert.wanted.AdWanted
import com.ralletix.spareroomuk.R

/** "M", "F" or "N" (mixed): an offered advert's current household, a wanted advertiser's gender; "" when unknown. */
fun AbstractAd.genders(): String? = when (this) {
    is AdOffered -> currentHouseHold.let {
        when {
            it.femalesCount > 0 && it.malesCount > 0 -> "N"
            it.femalesCount > 0 -> "F"
            it.malesCount > 0 -> "M"
            else -> ""
        }
    }
    is AdWanted -> advertiser.gender
    else -> null
}

/** The label of a gender code of [genders]; "" for an unknown code. */
fun AppUtils.genderText(genders: String): String = when (genders) {
    "M" -> App.instance.getString(R.string.male)
    "F" -> App.instance.getString(R.string.female)
    "N" -> App.instance.getString(R.string.mixed)
    else -> ""
}
