package unnamed

/** The text style of a sheet label. */
enum class LabelStyle { REGULAR }
