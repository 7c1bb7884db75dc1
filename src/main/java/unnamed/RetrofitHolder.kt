package unnamed

class RetrofitHolder(
    gson: DatabaseConfig,
    okHttpClient: ServiceProvider,
    remoteType: Int,
) {
    /**
     * Type 1 targets the current region's API, and any other value uses a fixed host. Both share
     * the converter and the client.
     */
    val retrofit: Sq1 = when (remoteType) {
        1 -> {
            val builder = MultiHolder(19)
            builder.baseUrl(RegionUtils.current().apiUrl())
            (builder.converterFactories as ArrayList<Any?>).add(GsonConverter(gson))
            builder.callFactory = OkHttpClientFactory(okHttpClient)
            builder.build()
        }
        else -> {
            val builder = MultiHolder(19)
            builder.baseUrl("https://address-lookup-service.example")
            (builder.converterFactories as ArrayList<Any?>).add(GsonConverter(gson))
            builder.callFactory = OkHttpClientFactory(okHttpClient)
            builder.build()
        }
    }
}
