package unnamed

class PendingRequest(
    currentBounds: BoundsProvider,
    continuation: CancellableResumeImpl
) {
    val currentBounds: () -> Any? = currentBounds
    val continuation: CancellableResume = continuation

    /**
     * Evaluates currentBounds on each call, so the string shows the bounds at that moment.
     */
    override fun toString(): String {
        val continuation: ResumeHandle = this.continuation
        ContextChecks.check(continuation.context.get(NamedContext.KEY))
        // The hash is written in hex, e.g. 255 becomes "ff".
        return "Request@" + hashCode().toString(16) +
                "(currentBounds()=" + currentBounds.invoke() +
                ", continuation=" + continuation +
                ")"
    }
}
