package com.ralletix.model.business

import unnamed.StoredSearch
import unnamed.isSaved

/**
 * A database-backed search suggestion whose list id is derived from the stored search, so saved
 * and recent entries never clash.
 */
data class SuggestionFromDb(
    val title: CharSequence,
    val icon: Int,
    val subtitle: String,
    val search: StoredSearch,
) : SearchSuggestionListItem(
    // Saved searches keep their own id, other recent searches get a prefixed local id
    if (search.isSaved()) {
        search.savedSearchId!!
    } else {
        "recent_search_id_${search.id}"
    },
)
