/*
 * Outcomes of alert operations: loaded items, one channel's Alert, not logged in, saved Alerts, an
 * error, or nothing to do.
 */
package com.ralletix.model.business

import unnamed.AlertItem

sealed class AlertResponse {
    data class Loaded(val items: List<AlertItem>) : AlertResponse()
    data class EmailFrequency(val alert: Alert) : AlertResponse()
    data class PushFrequency(val alert: Alert) : AlertResponse()
    object NotLoggedIn : AlertResponse()
    data class Saved(val alerts: Alerts) : AlertResponse()
    class Failure(val throwable: Throwable) : AlertResponse()
    /**
     * Also implements the package-level NoOp interface.
     */
    object NoOp : AlertResponse(), com.ralletix.model.business.NoOp
}
