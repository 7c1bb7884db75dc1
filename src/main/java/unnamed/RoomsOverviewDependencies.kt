package unnamed

/** What the rooms overview step handler is built with; it casts each to the type it needs. */
class RoomsOverviewDependencies(
    val builder: Any?,
    val availabilityOptionsBuilder: Any?,
    val wholePropertyRentSplitValidator: Any?,
    val draftAdvertStateDao: Any?,
)
