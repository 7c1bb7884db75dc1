/*
 * Describes a saved search. lastUpdated sits outside the constructor, so equals, hashCode, copy
 * and toString ignore it.
 */
package unnamed

data class Search(
        val savedSearchId: String,
        val userId: String,
        val name: String,
        val type: String,
        val category: String,
        val lastUsed: Clock,
        val dailyEmailAlerts: Boolean,
        val instantEmailAlerts: Boolean,
        val filters: SearchCriteria
) {
    /**
     * Set when the object is built, not taken from any constructor argument.
     */
    var lastUpdated: String = DateFormatter.formatNow()

    /**
     * Only the exact category "recent" matches.
     */
    fun isRecent(): Boolean =
        "recent" == category
}
