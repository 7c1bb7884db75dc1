package unnamed

/** The draft of a request flow (SuspendAction 18): the value being put together, replaced when the flow starts over. */
class RequestDraft2(var value: Any?)
