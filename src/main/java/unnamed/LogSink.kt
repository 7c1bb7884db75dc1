/*
 * Stores an integer level fixed at construction and exposes debug, info and warn. Each takes a
 * message string and compares the level with LEVEL_DEBUG, which is 0, in a when.
 */
package unnamed

class LogSink(val level: Int) {

    companion object {
        const val LEVEL_DEBUG = 0
    }

    // Messages are accepted and discarded at every level.
    fun debug(msg: String) {
        when (level) {
            LEVEL_DEBUG -> Unit
            else -> Unit
        }
    }

    fun info(msg: String) {
        when (level) {
            LEVEL_DEBUG -> Unit
            else -> Unit
        }
    }

    fun warn(msg: String) {
        when (level) {
            LEVEL_DEBUG -> Unit
            else -> Unit
        }
    }
}
