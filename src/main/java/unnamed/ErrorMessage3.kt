/*
 * Holds one message string and serves as an ArgsCarrier.
 */
package unnamed

class ErrorMessage3(val message: String) : ArgsCarrier
