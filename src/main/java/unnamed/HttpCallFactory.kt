package unnamed

class HttpCallFactory(okHttpClient: ServiceProvider) : CallFactory {
    val clientProvider: DependencyProvider = okHttpClient

    override fun execute(request: AdvertUtils): HttpCall {
        // The client is fetched from the provider on every call rather than held from
        // construction.
        return (clientProvider.get() as HttpClientHolder).client.execute(request)
    }
}
