/*
 * Serializable pair of a source ThreadKey and a FilterSet, both fixed at construction.
 */
package unnamed

import java.io.Serializable

class FilterRequest3 : Serializable {
    val source: ThreadKey
    val filters: FilterSet

    constructor(from: ThreadKey, filters: FilterSet) {
        this.source = from
        this.filters = filters
    }
}
