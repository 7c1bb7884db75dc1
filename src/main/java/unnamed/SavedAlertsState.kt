/*
 * Saved state holding an Alerts value; equality relies on Alerts equality, while the hash comes
 * from its inner alerts field.
 */
package unnamed

import com.ralletix.model.business.Alerts

class SavedAlertsState (val alerts: Alerts) : SavedStateBase()
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other)
            return true
        if (other !is SavedAlertsState)
            return false
        return alerts == other.alerts
    }
    override fun hashCode() = alerts.alerts.hashCode()
    override fun toString() = "Saved(alerts=$alerts)"
}
