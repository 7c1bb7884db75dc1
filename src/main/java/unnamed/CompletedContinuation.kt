/*
 * Data value pairing a result with four optional cancellation fields, all defaulting to null.
 */
package unnamed

public data class CompletedContinuation(
    public val result: Any?,
    public val cancelHandler: CancelHandler? = null,
    public val onCancellation: ((Throwable) -> Unit)? = null,
    public val idempotentResume: Any? = null,
    public val cancelCause: Throwable? = null,
)
