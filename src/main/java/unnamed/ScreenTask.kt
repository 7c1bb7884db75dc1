package unnamed

/** Records on [target] (a ScreenService or EngagementTracker) a pause (code 1) or resume (code 0) at [time]. */
class ScreenTask(val target: Any, val time: Long, val code: Int) : Runnable {

    override fun run() {
        val service = target as? ScreenService ?: return
        service.lastPauseTime = if (code == 1) time else 0L
    }
}
