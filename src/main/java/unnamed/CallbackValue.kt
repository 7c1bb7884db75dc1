package unnamed

/** A value handed to a callback. */
class CallbackValue(val value: Any?)
