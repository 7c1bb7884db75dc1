/*
 * Logger that drops all output; the shared NO_OP and VERBOSE instances differ only in mode.
 */
package unnamed

class LogSink2(
    val mode: Int,
) : ItemId8() {
    override fun log(msg: String) {
        // Messages are discarded in every mode.
    }

    override fun logRequestStart() {
        log("Make initial challenge request.")
    }

    companion object {
        @JvmField
        val NO_OP = LogSink2(0)

        @JvmField
        val VERBOSE = LogSink2(1)
    }
}
