package unnamed

/** Analytics events of the show-interest sheet. */
enum class InterestEvent { SHOW_INTEREST }
