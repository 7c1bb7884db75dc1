/*
 * Wraps ForgottenPasswordArgs in an OperationResult to hand them on as a result.
 */
package unnamed

class ArgsEvent(
    val args: ForgottenPasswordArgs,
) : OperationResult
