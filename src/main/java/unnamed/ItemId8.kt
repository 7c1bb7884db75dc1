package unnamed

/** A sink for the 3-D Secure challenge's log messages. */
abstract class ItemId8 {

    abstract fun log(msg: String)

    abstract fun logRequestStart()
}
