/*
 * Holds an error message as an ErrorState7 value.
 */
package unnamed

class ErrorResult(val errorMessage: String) : ErrorState7
