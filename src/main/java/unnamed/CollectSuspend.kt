/*
 * Bundles the receiver and the four callbacks into a CollectCoroutine, paired with a
 * DelayedDensity built from the host, and hands it to BorderUtil.collect.
 */
package unnamed

suspend fun V30.collectSuspend(
    kind: CoroutineHost,
    channel1: TriFunction,
    channel2: (Any?) -> Unit,
    channel3: (Any?) -> Unit,
    channel4: (Any?) -> Unit
) {
    val dispatcher1 = DelayedDensity(kind)
    val coroutine = CollectCoroutine(this, channel1, channel2, channel3, channel4, dispatcher1)
    BorderUtil.collect(kind, coroutine)
}
