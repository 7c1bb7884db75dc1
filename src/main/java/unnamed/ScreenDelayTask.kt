package unnamed

/** After a resume: code 1 clears the pause time, code 0 also drops the manual screen once reported. */
class ScreenDelayTask(val service: ScreenService, val code: Int) : Runnable {

    override fun run() {
        service.lastPauseTime = 0L
        if (code == 0) service.manualScreen = null
    }
}
