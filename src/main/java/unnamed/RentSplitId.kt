package unnamed

/** The id of the rent split row. */
enum class RentSplitId : Identifier { DEFAULT }
