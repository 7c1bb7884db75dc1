/*
 * Suspending callable that passes the stored request to the image loader with a second argument of
 * 1 and returns the result.
 */
package unnamed

class LoadItemsContinuation(val collector: ImageLoaderImpl, val scope: LoadRequest) {
    suspend operator fun invoke(): Any? {
        return collector.load(scope, 1)
    }
}
