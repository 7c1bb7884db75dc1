package unnamed

/** Records that [screen] was left at [time]. */
class ScreenUpdateTask(val service: ScreenService, val screen: ScreenInfo, val time: Long) : Runnable {

    override fun run() {
        service.previousScreen = screen
        service.lastPauseTime = time
    }
}
