/*
 * Closed set of four Serializable singleton stats kinds, so a when over them can be exhaustive.
 */
package com.ralletix.model.business.fads

import java.io.Serializable

sealed class StatsType : Serializable {
    object Click : StatsType()

    object Impression : StatsType()

    object ClickThrough : StatsType()

    object Spend : StatsType()
}
