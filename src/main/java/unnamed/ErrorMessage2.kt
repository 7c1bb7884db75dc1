/*
 * An ErrorType that carries a single message string.
 */
package unnamed

class ErrorMessage2(val message: String) : ErrorType
