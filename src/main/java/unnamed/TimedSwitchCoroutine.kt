/*
 * Animates host.animator between a fixed origin and delay; isReverse swaps the order of those two
 * arguments.
 */
package unnamed

class TimedSwitchCoroutine(
    val isReverse: Boolean,
    val host: DelayHolder,
    val delay: Long
) {
    suspend fun run() {
        val b = PackedDefaults.origin
        if (isReverse) host.animator.animateBetween(delay, b)
        else host.animator.animateBetween(b, delay)
    }
}
