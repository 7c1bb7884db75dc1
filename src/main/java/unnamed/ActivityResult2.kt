package unnamed

/** How a launched activity ended (SuspendAction 21); null while it has not ended yet. */
class ActivityResult2(val outcome: LaunchOutcome?)

/** The ways a launched activity can end. */
sealed interface LaunchOutcome

data object OutcomeSuccess : LaunchOutcome

data object OutcomeCancelled : LaunchOutcome
