/*
 * Search results header row whose unique id defaults to its title, shown as a SmallHeaderItem.
 */
package com.ralletix.model.business

import unnamed.SmallHeaderItem

data class HeaderItem(private val title: String, override val uniqueId: String = title) : ISearchResultsItem {

    val header = SmallHeaderItem(title)
}
