package unnamed

/** A stored row of the `searches` table, as the search list reads it. */
typealias DbSearch = SearchEntity

/** Searches saved to the account are stored under the category "saved". */
val SearchEntity.isSaved: Boolean
    get() = "saved" == category

/** The server's id of a saved search. */
val SearchEntity.serverId: String
    get() = savedSearchId!!

/** The local row id of the search. */
val SearchEntity.localId: String?
    get() = id

/** Recent searches are stored under the category "recent". */
fun SearchEntity.isRecent(): Boolean = "recent" == category

/** A search with daily email alerts. */
val SearchEntity.isMarked: Boolean
    get() = dailyEmailAlerts

/** A search with instant email alerts. */
val SearchEntity.isFlagged: Boolean
    get() = instantEmailAlerts
