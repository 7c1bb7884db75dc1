package unnamed

import android.app.Application
import com.ralletix.model.business.advert.wanted.WantedAdvertiser
import com.ralletix.spareroomuk.R

/**
 * The "about me" text of [advertiser]: occupation and gender ("Professional female"), or the
 * gender alone, then the age in brackets; blank when none is known.
 */
fun AdvertDisplayHelper.getAdvertiserSummary(advertiser: WantedAdvertiser): String {
    val application = first as Application
    val female = advertiser.gender.equals("female", ignoreCase = true)
    val male = advertiser.gender.equals("male", ignoreCase = true)
    val label = when {
        advertiser.profession == "professional" && female -> application.getString(R.string.professional_female)
        advertiser.profession == "professional" && male -> application.getString(R.string.professional_male)
        advertiser.profession == "student" && female -> application.getString(R.string.student_female)
        advertiser.profession == "student" && male -> application.getString(R.string.student_male)
        female -> application.getString(R.string.female)
        male -> application.getString(R.string.male)
        else -> ""
    }
    val age = advertiser.minAge.takeIf { it.isNotBlank() }
    return when {
        age == null -> label
        label.isEmpty() -> age
        else -> "$label ($age)"
    }
}
