/*
 * Mutable, serializable settings holder with a nullable interests list plus alerts.
 */
package com.ralletix.model.business

import com.ralletix.model.business.interests.Interest

import java.io.Serializable

class SettingsDraft(
    var interests: List<Interest>?,
    var alerts: Alerts
): Serializable
