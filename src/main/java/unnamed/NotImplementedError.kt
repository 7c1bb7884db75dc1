/*
 * Error for operations that are not implemented, with a default message when none is given.
 */
package unnamed

class NotImplementedError(message: String = "An operation is not implemented.") : Error(message)
