/*
 * Holds a single message string and can be passed wherever ArgsCarrier is expected.
 */
package unnamed

class ErrorMessage8(
    val message: String
) : ArgsCarrier
