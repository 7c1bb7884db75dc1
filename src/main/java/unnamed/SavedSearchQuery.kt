package unnamed

/** The text the search was made with (its keyword); empty when it was made from the filters alone. */
val SearchEntity.query: String
    get() = filters?.get("keyword").orEmpty()

/** Whether the search was made from the filters alone, without a typed query. */
fun SearchEntity.isFilterSearch(): Boolean = query.isBlank()
