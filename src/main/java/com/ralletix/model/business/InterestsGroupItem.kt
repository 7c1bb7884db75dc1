/*
 * Groups interest items under the first item's uniqueId, so the list must be non-empty, since
 * first() throws on an empty list.
 */
package com.ralletix.model.business

data class InterestsGroupItem(
    val items: List<InterestItem>,
) : InterestListItem(items.first().uniqueId) {

    val size = items.size

    fun isNotEmpty(): Boolean = items.isNotEmpty()
}
