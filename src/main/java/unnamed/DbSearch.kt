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
