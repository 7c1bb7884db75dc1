package unnamed

/** What the existing-flatmates list asks of its screen when it is posted. */
open class FlatmateListState : AreaEvent

/** The flatmates list going from one state to another, for the row of [key] (every row when null). */
class StateTransition(val key: Any?, val from: FlatmateListState, val to: FlatmateListState) : FlatmateListState()
