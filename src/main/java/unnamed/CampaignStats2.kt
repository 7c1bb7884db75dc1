package unnamed

import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** A summary of a campaign's daily values over a period: count, total, average and range. */
class CampaignStats2(private val values: List<Double>, private val period: StatsPeriod) {
    fun count(): Int = values.size
    fun total(): Double = values.sum()
    fun period(): StatsPeriod = period
    fun average(): Double = if (values.isEmpty()) 0.0 else values.average()
    fun minimum(): Double = values.minOrNull() ?: 0.0
    fun maximum(): Double = values.maxOrNull() ?: 0.0

    /** The days the summary covers, both ends included. */
    class StatsPeriod(val start: LocalDate, val end: LocalDate) {
        fun length(): Long = ChronoUnit.DAYS.between(start, end) + 1
    }
}
