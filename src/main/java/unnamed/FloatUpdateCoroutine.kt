package unnamed

import kotlin.coroutines.coroutineContext

// Repeatedly hands the current value to the owner through the clock of the running context.
suspend fun ValueSource.floatUpdate(owner: ValueHolder): Nothing {
    // Ends only by cancellation or exception; one value per awaited frame.
    while (true) {
        val f = AdvertiserTypeMapper.floatOf(currentValue())
        FrameClocks.clockOf(coroutineContext).awaitFrame(FrameUpdate(owner, f))
    }
}
