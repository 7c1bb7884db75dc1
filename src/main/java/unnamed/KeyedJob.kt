package unnamed

import kotlinx.coroutines.Job as I62
import kotlinx.coroutines.Job as NR0

/**
 * Pairs a key with the job started for it.
 */
class KeyedJob(val key: ActionHandler, job: I62) {
    /**
     * The constructor takes the job as I62 but exposes it as NR0.
     */
    val job: NR0 = job
}
