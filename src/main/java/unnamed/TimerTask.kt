package unnamed

/** Records a resume (code 1) or pause (code 0) at [time] on the session timer. */
class TimerTask(val timer: SessionTimer, val time: Long, val code: Int) : Runnable {

    override fun run() {
        if (code == 1) {
            timer.resumedAt = time
        } else if (timer.resumedAt > 0L) {
            timer.foregroundTime += time - timer.resumedAt
            timer.resumedAt = 0L
        }
    }
}
