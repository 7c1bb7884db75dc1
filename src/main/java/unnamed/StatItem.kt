package unnamed

import com.ralletix.model.business.date.ZonedDate
import java.io.Serializable

/** One day of an advert's stats: its date, its count, and the base and extra figures that add up to the day's total. */
data class StatItem(
    val date: ZonedDate,
    val count: Int,
    val base: Int,
    val extra: Int,
) : Serializable
