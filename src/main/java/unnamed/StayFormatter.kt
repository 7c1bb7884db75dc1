package unnamed

import android.content.res.Resources
import com.ralletix.spareroomuk.R

/** Writes a length of stay in months: "3 months - 6 months", one end alone, or "" when neither is set. */
class StayFormatter(private val resources: Resources) {
    fun format(min: Int?, max: Int?): String {
        val parts = listOfNotNull(min, max).map { resources.getQuantityString(R.plurals.months, it, it) }
        return parts.joinToString(" - ")
    }
}
