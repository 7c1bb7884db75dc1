package unnamed

import com.ralletix.model.business.Occupation
import com.ralletix.spareroomuk.R

/** "32, Female, Professional": the known parts of the summary, comma separated; "" when none is known. */
fun AdvertDisplayHelper.getAdvertiserSummary(summary: AdWanted2): String {
    val gender = when (summary.gender) {
        "female" -> app.getString(R.string.female)
        "male" -> app.getString(R.string.male)
        else -> null
    }
    val occupation = when (summary.occupation) {
        Occupation.Student -> app.getString(R.string.student)
        Occupation.Professional -> app.getString(R.string.professional)
        Occupation.Other -> app.getString(R.string.other)
        else -> null
    }
    return listOfNotNull(summary.age?.takeIf { it.isNotBlank() }, gender, occupation).joinToString(", ")
}
