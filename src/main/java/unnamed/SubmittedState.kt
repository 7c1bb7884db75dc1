package unnamed

/** The state of a form once it has been sent, holding what the server answered. */
class SubmittedState<T>(val result: T)
