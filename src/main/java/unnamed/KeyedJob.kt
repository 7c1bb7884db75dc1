package unnamed

import kotlinx.coroutines.Job

/**
 * Pairs a key with the job started for it.
 */
class KeyedJob(val key: ActionHandler, job: Job) {
    val job: Job = job
}
