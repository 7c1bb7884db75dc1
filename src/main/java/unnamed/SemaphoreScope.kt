package unnamed

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class SemaphoreScope(
    val context: ScopedResource,
    val dispatcher: ImageOptions,
    semaphore: Semaphore,
    val releaseHook: DecoderFlags,
) {
    val semaphore: Semaphore = semaphore

    // Runs the blocking work in the caller's context while holding a permit.
    suspend fun withPermit(): DecodeResult =
        semaphore.withPermit {
            // runInterruptible lets cancelling the coroutine interrupt the blocking decode. The
            // permit is released when the block ends, whether it returns or throws.
            runInterruptible {
                context.decode(dispatcher, releaseHook)
            }
        }
}
