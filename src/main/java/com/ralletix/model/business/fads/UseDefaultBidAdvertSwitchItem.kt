/*
 * List row for the use-default-bid toggle, exposing its SwitchItem through FadsSwitchItem.
 */
package com.ralletix.model.business.fads

import unnamed.SwitchItem

data class UseDefaultBidAdvertSwitchItem(
    private val itemId: String,
    override val switchItem: SwitchItem
) : FeaturedAdsListItem(itemId), FadsSwitchItem
