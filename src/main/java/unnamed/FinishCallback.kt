package unnamed

/** Told when a piece of work ends, so it can finish its target. */
interface FinishCallback {
    fun finish(scope: FinishTarget)
}
