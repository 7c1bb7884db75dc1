/*
 * A featured-ads list entry under the given id that carries a switch item.
 */
package com.ralletix.model.business.fads

import unnamed.SwitchItem

data class CampaignSwitchItem(
    private val itemId: String,
    override val switchItem: SwitchItem
) : FeaturedAdsListItem(itemId), FadsSwitchItem
