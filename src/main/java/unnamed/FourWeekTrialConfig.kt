/*
 * Injectable date-range filter with a fixed key and a 28-day period.
 */
package unnamed

import java.time.Period
import javax.inject.Inject

class FourWeekTrialConfig @Inject constructor(mf: FilterCallback) : DateRangeFilter(
    key = "eba30days",
    period = Period.ofDays(28),
    referenceDate = DefaultSettings.DEFAULT,
    mf = mf,
    1,
)
