/*
 * Runs a ConsumeUpdateBlock, built from this scope, collector, producer and handler, through
 * BorderUtil.withHost on source.
 */
package unnamed

import kotlin.jvm.functions.Function1

suspend fun CoroutineScope.consumeUpdateJob(
    source: CoroutineHost,
    collector: TriFunction,
    producer: Function1<*, *>?,
    uncaughtExceptionHandler: DelayedDensity,
) {
    BorderUtil.withHost(source, ConsumeUpdateBlock(this, collector, producer, uncaughtExceptionHandler))
}
