package unnamed

/** The id of the profile photo row of the settings list. */
enum class PhotoItemId { DEFAULT }
