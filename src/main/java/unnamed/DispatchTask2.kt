package unnamed

/** Runs a piece of pending work handed to an executor; kind 0 runs [target] as PendingWork. */
class DispatchTask2(private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            else -> (target as PendingWork).work.run()
        }
    }
}
