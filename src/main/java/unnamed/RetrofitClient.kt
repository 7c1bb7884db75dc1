package unnamed

class RetrofitClient {

    val retrofit: RestClient

    constructor(okHttpClient: ServiceProvider) {
        retrofit = AdvertDetails(19).apply {
            setBaseUrl(ItemId4.instance().baseUrl())
            first = HttpCallFactory(okHttpClient)
        }.buildClient()
    }

    /**
     * Unlike the other constructor, this uses the alternate base URL and registers two converter
     * factories, the body one before Gson.
     */
    constructor(gson: DatabaseConfig, okHttpClient: ServiceProvider) {
        retrofit = AdvertDetails(19).apply {
            setBaseUrl(ItemId4.instance().alternateBaseUrl())
            val converters = third as ArrayList<Any>
            converters.add(BodyConverterFactory(2))
            converters.add(GsonConverterFactory(gson))
            first = HttpCallFactory(okHttpClient)
        }.buildClient()
    }
}
