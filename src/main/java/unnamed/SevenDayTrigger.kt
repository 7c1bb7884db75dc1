/*
 * DateRangeFilter fixed to a seven-day period for the given endpoint.
 */
package unnamed

import java.time.Period

class SevenDayTrigger(endpoint: Endpoint) : DateRangeFilter("eba7days", Period.ofDays(7), DefaultSettings.SEVEN_DAYS, endpoint, 1)
