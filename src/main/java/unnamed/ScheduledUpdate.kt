package unnamed

/** An update that is posted at most once at a time: [isPosted] is cleared when it runs. */
abstract class ScheduledUpdate {
    @JvmField var isPosted = false

    abstract fun runUpdate()
}
