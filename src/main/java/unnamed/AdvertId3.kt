package unnamed

/** The id of a settings row; rows are told apart by it. */
interface AdvertId3
