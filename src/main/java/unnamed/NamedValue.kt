/*
 * Base for named work run through runOnce; startTime is -1 until set, and toString returns the
 * name.
 */
package unnamed

abstract class NamedValue(
    val name: String,
    val required: Boolean,
) {
    abstract fun runOnce(): Long

    var parent: TaskQueue? = null
    var startTime: Long = -1

    final override fun toString(): String = name
}
