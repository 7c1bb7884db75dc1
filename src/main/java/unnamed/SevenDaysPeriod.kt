/*
 * Fixes an in-app product to seven days and the default price label.
 */
package unnamed

import java.time.Period
import com.ralletix.model.business.InAppProduct

internal class SevenDaysPeriod(
  visibilityPeriod: Endpoint,
) : InAppProduct("b7days", Period.ofDays(7), Price.DEFAULT_LABEL, visibilityPeriod, 1)
