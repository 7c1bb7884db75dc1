/*
 * Suspends the caller until the wrapped Target's awaitLoad returns.
 */
package unnamed

internal class PhotosLoadCoroutine(private val source: Target) {
    suspend operator fun invoke() {
        source.awaitLoad()
    }
}
