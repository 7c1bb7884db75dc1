/*
 * Interest list header that wraps a SmallHeaderItem and passes its title to the base.
 */
package com.ralletix.model.business

import unnamed.SmallHeaderItem

data class InterestHeaderItem(val smallHeaderItem: SmallHeaderItem) : InterestListItem(smallHeaderItem.title)
