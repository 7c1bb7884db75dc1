package unnamed

import java.util.Locale

/** Text as the analytics categories carry it. */
object AnalyticsText {
    /** Lower case, so "Camden_Town" and "camden_town" count as one place. */
    fun normalize(text: String): String = text.lowercase(Locale.ROOT)
}
