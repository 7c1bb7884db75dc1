/*
 * List row holding text, which is turned into a TextItem once, at construction.
 */
package com.ralletix.model.business.fads

import unnamed.TextItem

data class FeaturedAdsSecondaryTextItem(
    private val itemId: String,
    private val text: String
) : FeaturedAdsListItem(itemId) {
    val textItem = TextItem.text(text)
}
