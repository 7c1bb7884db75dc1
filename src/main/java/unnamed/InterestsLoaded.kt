package unnamed

/** The interests screen's rows are ready: the chip groups of the user's and the other interests. */
class InterestsLoaded(val items: List<ChipGroupItem>) : OutcomeResult()
