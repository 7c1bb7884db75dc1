/*
 * Holds a search in progress as one serializable object. The constructor fixes where it came from,
 * its flags and its results, while filters and query can be reassigned later.
 */
package unnamed

import java.io.Serializable

/** A search being made: where it came from, its choices so far and its results. */
open class SearchDraft(
    val source: Any?,
    val includeSaved: Boolean,
    val includeHidden: Boolean,
    val includeNew: Boolean,
    val verifiedOnly: Boolean,
    val categorySelected: Boolean,
    val categoryEnabled: Boolean,
    val featuredOnly: Boolean,
    val fromDeepLink: Boolean,
    val results: MutableList<*>,
    val area: Any?,
    var filters: Any?,
    var query: String?,
    val category: Any?,
) : Serializable {
    /**
     * The no-argument form sets every flag false, every reference null and the results to an empty
     * ArrayList.
     */
    constructor() : this(null, false, false, false, false, false, false, false, false, ArrayList<Any?>(), null, null, null, null)

    open val mode: Any? = null
    var active = false
    var isLoading = false
    var name: String? = null
    var resultCount: Int? = null
    var isDirty = false
}
