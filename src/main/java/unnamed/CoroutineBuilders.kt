/*
 * launch creates a CoroutineJob, sets its continuation from SourcePage.createCoroutine with the
 * job as both first arguments, then returns it; async just wraps block in a DispatchSequence.
 */
package unnamed

open class CoroutineBuilders() {
    constructor(i: Int) : this()

    companion object {
        @JvmStatic
        fun launch(block: Function2<*, *, *>): CoroutineJob {
            val job = CoroutineJob(0)
            job.continuation = SourcePage.createCoroutine(job, job, block)
            return job
        }

        @JvmStatic
        fun async(block: Function2<*, *, *>): DispatchSequence {
            return DispatchSequence(4, block)
        }
    }
}
