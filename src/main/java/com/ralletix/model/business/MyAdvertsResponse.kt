package com.ralletix.model.business

import unnamed.AdvertItem
import unnamed.ItemsDiff

/**
 * Pairs each advert list with its own diff, kept separately for wanted and offered adverts.
 */
class MyAdvertsResponse(

    val wantedItems: List<AdvertItem>,

    val wantedItemsDiff: ItemsDiff,

    val offeredItems: List<AdvertItem>,

    val offeredItemsDiff: ItemsDiff,
)
