/*
 * Immutable, serializable settings payload that pairs the password with nullable interests and
 * alerts.
 */
package com.ralletix.model.business

import com.ralletix.model.business.interests.Interest

import java.io.Serializable

data class SettingsRequest(
    val password: String,
    val interests: List<Interest>?,
    val alerts: Alerts
): Serializable
