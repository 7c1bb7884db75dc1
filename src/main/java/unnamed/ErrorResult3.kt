/*
 * A result state that carries its ErrorMessage.
 */
package unnamed

class ErrorResult3(val error: ErrorMessage) : ResultState
