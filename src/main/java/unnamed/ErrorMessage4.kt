/*
 * A Message3 carrying only an error message string.
 */
package unnamed

class ErrorMessage4(val message: String) : Message3
