package unnamed

/** Cancels the work it stands for. */
interface CancelHandle {
    fun cancel()
}
