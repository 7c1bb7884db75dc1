/*
 * Lets the email and push settings of one AlertType be read and replaced inside an Alerts value;
 * each setter copies the map, swaps in a changed group and replaces the whole alerts value.
 */
package com.ralletix.model.business

import java.io.Serializable

class AlertDraft(
    var alerts: Alerts,
    private val alertType: AlertType
) : Serializable {
    var email: Alert?
        get() = alerts.alerts[alertType]?.email
        set(value) {
            alerts = alerts.copy(
                alerts = alerts.alerts.toMutableMap().also { map ->
                    map[alertType]?.let { group -> map[alertType] = group.copy(email = value) }
                }
            )
        }
    var push: Alert?
        get() = alerts.alerts[alertType]?.push
        set(value) {
            alerts = alerts.copy(
                alerts = alerts.alerts.toMutableMap().also { map ->
                    map[alertType]?.let { group -> map[alertType] = group.copy(push = value) }
                }
            )
        }
}
