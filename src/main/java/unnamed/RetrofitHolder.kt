package unnamed

import com.google.gson.Gson
import javax.inject.Provider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitHolder private constructor(val retrofit: Retrofit) {
    constructor(
    gson: Gson,
    okHttpClient: Provider<*>,
    remoteType: Int,
    ) : this(
    /**
     * Type 1 targets the current region's API, and any other value uses a fixed host. Both share
     * the converter and the client.
     */
    when (remoteType) {
        1 -> {
            val builder = Retrofit.Builder()
            builder.baseUrl(RegionUtils.current().appBaseUrl)
            builder.addConverterFactory(GsonConverterFactory.create(gson))
            builder.callFactory(HttpCallFactory(okHttpClient))
            builder.build()
        }
        else -> {
            val builder = Retrofit.Builder()
            // The ralletix.server setting (tests, the start command) points this host at the server stand-in too.
            builder.baseUrl(System.getProperty("ralletix.server") ?: "https://address-lookup-service.example")
            builder.addConverterFactory(GsonConverterFactory.create(gson))
            builder.callFactory(HttpCallFactory(okHttpClient))
            builder.build()
        }
    }
    )

    /** The API module's holder: the Retrofit the client builds (the module only has to be evaluated). */
    constructor(client: RetrofitClient, apiConfig: Any) : this(client.retrofit)
}
