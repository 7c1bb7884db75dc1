/*
 * Search list entry that passes its id up and carries a SmallHeaderItem.
 */
package com.ralletix.model.business

import unnamed.SmallHeaderItem

data class TitleItem(
    private val id: String,
    val smallHeaderItem: SmallHeaderItem
) : SearchListItem(id)
