package unnamed

import java.util.ArrayDeque

/**
 * The queue of a sequential executor: tasks waiting to run one after another, whether a worker
 * is draining it (state 4) or idle (state 1), and how many drains ran.
 */
class SequentialQueue {
    @JvmField val queue = ArrayDeque<Runnable>()
    @JvmField var workerRunningState = 1
    @JvmField var workerRunCount = 0L
}
