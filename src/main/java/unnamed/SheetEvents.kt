package unnamed

/** The screen has opened. */
data object OpenScreenEvent

/** The follow-up step of a flow is due. */
data object FollowUpEvent

/** A filter was confirmed before all its required values were set. */
data object FilterIncompleteEvent

/** The current step's form has invalid input, so the flow stays on it. */
data object InvalidInputEvent

/** The advert draft changed. */
data object AdvertDraftEvent

/** The user chose to go on to the next step. */
data object ContinueEvent

/** The flow is done. */
data object DoneEvent

/** The notice was dismissed. */
data object NoticeDismissedEvent
