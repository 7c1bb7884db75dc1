package unnamed

/** Collects a process's details; [build] needs the name set. */
class ProcessDetailsBuilder(val kind: Int, val flag: Boolean) {
    var processName: String? = null
    var pid: Int = 0
    var importance: Int = 0
    var defaultProcess: Boolean = false

    fun build(): ProcessDetails =
        ProcessDetails(pid, importance, processName ?: throw IllegalStateException("Missing required properties: processName"), defaultProcess)
}
