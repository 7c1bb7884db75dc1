/*
 * Failure case of ResultState that carries an ErrorMessage and compares by value.
 */
package unnamed

data class Error(val error: ErrorMessage) : ResultState
