/*
 * Holds the alert preferences as a map from alert type to an optional group, and exposes one
 * property per type. Each property is null when its type is missing from the map or is mapped to
 * null.
 */
package com.ralletix.model.business

import java.io.Serializable

data class Alerts(val alerts: Map<AlertType, AlertGroup?>) : Serializable {
    /**
     * These properties are read from the map once, when the object is built. Because they sit in
     * the class body, equals, hashCode and copy use only the alerts map.
     */
    val accountInfo = alerts[AlertType.AccountInfo]
    val advicePromosTips = alerts[AlertType.AdvicePromosTips]
    val liveRentFree = alerts[AlertType.LiveRentFree]
    val newInterests = alerts[AlertType.NewInterests]
    val matchingAdverts = alerts[AlertType.MatchingAdverts]
    val newMessages = alerts[AlertType.NewMessages]
    val savedSearches = alerts[AlertType.SavedSearches]
    val blogs = alerts[AlertType.Blogs]
    val news = alerts[AlertType.News]
    val speedFlatmating = alerts[AlertType.SpeedFlatmating]
    val viewings = alerts[AlertType.Viewings]
}
