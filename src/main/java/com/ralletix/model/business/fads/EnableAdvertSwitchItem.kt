/*
 * List row that carries a SwitchItem and exposes it through FadsSwitchItem.
 */
package com.ralletix.model.business.fads

import unnamed.SwitchItem

data class EnableAdvertSwitchItem(
    private val itemId: String,
    override val switchItem: SwitchItem
) : FeaturedAdsListItem(itemId), FadsSwitchItem
