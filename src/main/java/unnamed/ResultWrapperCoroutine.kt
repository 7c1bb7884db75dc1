package unnamed

internal class ResultWrapperCoroutine(private val owner: ResultSource) {
    suspend fun fetch(channel: ResultChannel) {
        // Any exception from the fetch, including the cast, is caught rather than thrown to the
        // caller.
        val result = runCatching {
            owner.stripeRepository.fetch(FetchTask(6, owner.request, null)) as FetchResult
        }
        // A failed fetch is replaced by an empty result
        channel.send(result.getOrDefault(FetchResult()))
    }

}
