/*
 * Sealed settings outcomes: list items, opening an alert bottom sheet for given alerts and type,
 * not logged in, or NoOp.
 */
package com.ralletix.model.business

import unnamed.SettingsListItem

sealed class SettingsResponse {

    data class Success(val items: List<SettingsListItem>): SettingsResponse()

    data class OpenAlertBottomSheet(val alerts: Alerts, val alertType: AlertType): SettingsResponse()

    object NotLoggedIn: SettingsResponse()

    object NoOp: SettingsResponse(), com.ralletix.model.business.NoOp
}
