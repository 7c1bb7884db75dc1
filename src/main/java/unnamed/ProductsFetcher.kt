package unnamed

/** Fetches the extra listings packages of [handler] ([kind] only tells the caller apart); retried by retryWithDelay. */
class ProductsFetcher(val handler: AdvertHandler, val continuation: Any?, val kind: Int) : suspend () -> Result<List<ProductPackage>> {
    override suspend fun invoke(): Result<List<ProductPackage>> = handler.fetchProducts()
}
