package unnamed

import java.io.Serializable

/**
 * Object representing a full tree of all available alerts.
 *
 * WARNING: If a further alert is added please ensure that whomever is pulling the alerts out of this object knows to pull this new one.
 *
 * @property alerts A map of [AlertKey] to [AlertGroup], each [AlertKey] can be instantiated by corresponding object.
 */
public data class Alerts(val alerts: Map<AlertKey, AlertGroup>): Serializable {
    /**
     * Each property is read from the map once at construction and is null when its key is absent.
     */
    val searchAlert: AlertGroup? = alerts[SearchAlertKey]
    val savedSearchAlert: AlertGroup? = alerts[SavedSearchAlertKey]
    val priceAlert: AlertGroup? = alerts[PriceAlertKey]
    val newListingAlert: AlertGroup? = alerts[NewListingAlertKey]
    val roommateAlert: AlertGroup? = alerts[RoommateAlertKey]
    val messageAlert: AlertGroup? = alerts[MessageAlertKey]
    val viewingAlert: AlertGroup? = alerts[ViewingAlertKey]
    val updateAlert: AlertGroup? = alerts[UpdateAlertKey]
    val reminderAlert: AlertGroup? = alerts[ReminderAlertKey]
    val promotionAlert: AlertGroup? = alerts[PromotionAlertKey]
    /**
     * An alert key with no property here can only be reached through the alerts map.
     */
    val marketingAlert: AlertGroup? = alerts[MarketingAlertKey]
}
