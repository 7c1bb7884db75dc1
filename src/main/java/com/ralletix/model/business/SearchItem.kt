/*
 * List entry for a DbSearch. Its itemId is the server id when the search is saved, otherwise the
 * local id with a prefix, so local id 7 gives "recent_search_id_7".
 */
package com.ralletix.model.business

import unnamed.DbSearch
import unnamed.isSaved
import unnamed.localId
import unnamed.serverId

data class SearchItem(val title: String, val icon: Int, val subtitle: CharSequence, val search: DbSearch) : SearchListItem(
    if (search.isSaved) {
        search.serverId
    } else {
        "recent_search_id_${search.localId}"
    }
)
