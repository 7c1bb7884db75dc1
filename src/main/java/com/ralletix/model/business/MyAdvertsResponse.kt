/*
 * Pairs the wanted and offered advert lists, each with a DiffUtil result describing its changes
 * for adapter updates.
 */
package com.ralletix.model.business

import com.ralletix.model.business.AdvertItem
import androidx.recyclerview.widget.DiffUtil.DiffResult as ItemsDiff

class MyAdvertsResponse(

    val wantedItems: List<AdvertItem>,

    val wantedItemsDiff: ItemsDiff,

    val offeredItems: List<AdvertItem>,

    val offeredItemsDiff: ItemsDiff,
)
