/*
 * Describes the one-year in-app product with sku b1year, bound to a caller-supplied endpoint.
 */
package unnamed

import java.time.Period
import com.ralletix.model.business.InAppProduct

class OneYearPeriodFilter(endpoint: Endpoint) : InAppProduct(
    sku = "b1year",
    period = Period.ofYears(1),
    brand = BoldAdvertising.ONE_YEAR,
    endpoint = endpoint,
    months = 1
)
