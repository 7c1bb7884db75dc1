/*
 * Wraps a tag map; EMPTY is built from defaultTagMap.
 */
package unnamed

data class Tags(val tags: Map<String, TagValue>) {
    companion object {
        val EMPTY = Tags(defaultTagMap())
    }
}
