/*
 * Header row that builds its ListHeaderItem from the given text and optional paddings.
 */
package com.ralletix.model.business.fads

import unnamed.ListHeaderItem

data class FeaturedAdsHeaderItem(
    private val itemId: String,
    private val text: String,
    private val paddingTop: Int? = null,
    private val paddingBottom: Int? = null
) : FeaturedAdsListItem(itemId) {

    /**
     * Built once when the row is created, and null paddings are passed on unchanged.
     */
    val headerItem = ListHeaderItem(
        text = text,
        paddingTop = paddingTop,
        paddingBottom = paddingBottom
    )
}
