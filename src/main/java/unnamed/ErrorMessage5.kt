/*
 * Holds a single error message string as an ArgsHolder14.
 */
package unnamed

class ErrorMessage5(val message: String) : ArgsHolder14
