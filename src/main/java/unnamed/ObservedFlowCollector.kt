/*
 * Animates the owner toward the key with the configured spec; on status 2 it passes the start size
 * and result value to onValueChanged.
 */
package unnamed

private class ObservedFlowCollector(
    private val owner: AnimData,
    private val key: Long,
    private val config: AnimConfig
) {
    suspend fun collect() {
        val result = owner.anim.startAnimation(AnimValue(key), config.animationSpec)
        if (result.status == 2) {
            config.onValueChanged?.invoke(AnimValue(owner.startSize), result.state.valueState.value)
        }
    }
}
