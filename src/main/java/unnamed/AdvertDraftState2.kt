/*
 * Holds draft advert state (items, alerts, paging, filters, password) as a Serializable object.
 */
package unnamed

import java.io.Serializable
import com.ralletix.model.business.Alerts

class AdvertDraftState2(
    var items: List<Any>?,
    var alerts: Alerts,
    val paging: Clock?,
    val filters: ContactChecks?,
    var password: String
) : Serializable
