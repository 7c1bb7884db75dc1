package unnamed

/** A marker for results and effects a screen reports as an error kind. */
interface ErrorType
