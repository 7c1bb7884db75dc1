package unnamed

import java.time.Period

/**
 * In-app product for a 28-day period.
 */
class FourWeekPeriodFilter(daily: Endpoint) : InAppProduct3(
    timeFrame = "b30days",
    duration = Period.ofDays(28),
    priceData = BoldAdvertising.FOUR_WEEKS,
    daily = daily,
    1
)
