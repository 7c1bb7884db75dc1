package unnamed

import java.io.File

/** Process helpers of the datastore corruption handlers. */
object BitUtils {
    /** The process name read from /proc when the platform gives none, or null when it cannot be read. */
    fun handleMissingProcessName(): String? =
        runCatching { File("/proc/self/cmdline").readText().trimEnd('\u0000').ifEmpty { null } }.getOrNull()
}
