/*
 * Wraps a fixed message string so it can be used wherever an ErrorMessageProvider is expected.
 */
package unnamed

class ErrorMessageHolder(val message:String): ErrorMessageProvider
