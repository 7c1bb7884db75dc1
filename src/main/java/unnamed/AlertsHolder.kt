/*
 * Holds one Alerts value and implements LinkedHashMapPairIterator, adding no members.
 */
package unnamed

import com.ralletix.model.business.Alerts

class AlertsHolder(val alerts: Alerts) : LinkedHashMapPairIterator
