package unnamed

/** A serial queue's hand-over: once a task has run, the next waiting one is started. */
fun interface NextTaskScheduler {
    fun scheduleNext()
}
