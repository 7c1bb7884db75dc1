package unnamed

/** Forwards a task's duration to a listener's trackTaskDuration. */
class TaskCallback(val taskName: String, val value: Float) : (AnalyticsListener) -> Any? {
    override fun invoke(listener: AnalyticsListener): Any? = listener.trackTaskDuration(taskName, value)
}
