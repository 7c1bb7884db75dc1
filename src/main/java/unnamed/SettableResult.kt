package unnamed

import androidx.concurrent.futures.ResolvableFuture

/** The future a submitted task completes with its result or its failure. */
class SettableResult {
    @JvmField val future: ResolvableFuture<Any?> = ResolvableFuture.create()
}
