package unnamed

/** The marker objects runSuspendBlock returns after a kind's block has run. */
object Finished
object Done
object Handled
object Processed
object Applied
object Accepted
object Executed
object Performed
object Resolved
object Settled
object Concluded
object Achieved
object Fulfilled
object Ended
object Closed
object Acknowledged
object Confirmed
object Committed
object Delivered
object Granted
object Ready
object Stored
object Synced
object Cleared
object Succeeded2
