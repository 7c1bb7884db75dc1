/*
 * Value holder describing a process by pid, importance, name and whether it is the default
 * process, with equality, hashing and text form over all four fields.
 */
package unnamed

class ProcessDetails(
    val pid: Int,
    val importance: Int,
    val processName: String,
    val isDefaultProcess: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessDetails) return false
        if (processName != other.processName) return false
        if (pid != other.pid) return false
        if (importance != other.importance) return false
        if (isDefaultProcess != other.isDefaultProcess) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with the usual 31 multiplier, starting from processName. The boolean
        // adds 1 or 0, so hashCode stays consistent with equals.
        var result = processName.hashCode()
        result = 31 * result + pid
        result = 31 * result + importance
        result = 31 * result + if (isDefaultProcess) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ProcessDetails(processName=$processName, pid=$pid, importance=$importance, isDefaultProcess=$isDefaultProcess)"
    }
}
