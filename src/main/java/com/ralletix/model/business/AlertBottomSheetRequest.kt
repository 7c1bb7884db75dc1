/*
 * Pairs a full Alerts value with the one AlertType it is about.
 */
package com.ralletix.model.business

import java.io.Serializable

data class AlertBottomSheetRequest(
    val alerts: Alerts,
    val alertType: AlertType
) : Serializable
