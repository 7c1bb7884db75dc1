/*
 * Sorts migrations ascending by priority, then by order when priorities tie; for example, priority
 * 1 comes before priority 2.
 */
package unnamed

class Migration(val from: String, val priority: Int, val order: Int, val to: String) : Comparable<Migration> {
    override fun compareTo(other: Migration): Int {
        val priorityDiff = priority - other.priority
        return if (priorityDiff == 0) order - other.order else priorityDiff
    }
}
