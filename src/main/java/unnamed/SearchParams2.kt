package unnamed

import java.io.Serializable

/** A query typed on the search list, sent to the results screen: where to search and how to sort and keep it. */
data class SearchParams2(
    val isFlatshare: Boolean,
    val sort: SearchSort,
    val filterSet: FilterSet,
    val distance: String?,
    val saveable: Boolean,
    val deletable: Boolean,
    val copy: Boolean,
) : Serializable
