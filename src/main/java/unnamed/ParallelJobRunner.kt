/*
 * Runs the task at index in a shared array, passing its results through a TaskCompletion to
 * onComplete. The shared remaining counter lets whichever runner finishes last close onComplete,
 * so remaining must start at the number of runners.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class ParallelJobRunner(private val tasks: Array<Task2>, private val index: Int, private val remaining: AtomicInteger, private val onComplete: Callback4) {

    suspend operator fun invoke() {
        try {
            val task = tasks[index]
            val completion =
                TaskCompletion(onComplete, index)
            task.collect(completion)
        } finally {
            // The last task to finish, normally or not, closes the target
            val remainingCount = remaining.decrementAndGet()
            if (remainingCount == 0) {
                onComplete.close(null)
            }
        }
    }
}
