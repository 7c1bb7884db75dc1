/*
 * Serializable pair of a ThreadKey origin and filters.
 */
package unnamed

import java.io.Serializable

class SearchRequest2(val from: ThreadKey, val filters: FilterSet2) : Serializable
