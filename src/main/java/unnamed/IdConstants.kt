package unnamed

/** Ids shared by every row of one kind that carries no id of its own. */
enum class IdConstants : AdvertId3 {
    ID,
}
