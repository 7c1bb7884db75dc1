/*
 * Collects owner's flow into value, cast to a producer channel.
 */
package unnamed

class EmitCoroutine(
    val owner: FlowOperator,
    private val value: Any?,
) {
    suspend fun emit() {
        owner.flowCollect(ChannelCollector(value as ProducerChannel))
    }
}
