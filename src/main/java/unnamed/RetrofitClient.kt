/*
 * Builds a Retrofit instance that sends calls through HttpCallFactory around the provided client.
 * The base URL is taken from the region that is current at construction time.
 */
package unnamed

import com.google.gson.Gson
import javax.inject.Provider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {

    val retrofit: Retrofit

    /**
     * Blog client: no converter factories are added.
     */
    constructor(okHttpClient: Provider<*>) {
        retrofit = Retrofit.Builder().apply {
            baseUrl(RegionUtils.current().blogUrl)
            callFactory(HttpCallFactory(okHttpClient))
        }.build()
    }

    /**
     * BodyConverterFactory is registered before Gson, so Retrofit tries it first.
     */
    constructor(gson: Gson, okHttpClient: Provider<*>) {
        retrofit = Retrofit.Builder().apply {
            baseUrl(RegionUtils.current().websiteUrl)
            addConverterFactory(BodyConverterFactory(2))
            addConverterFactory(GsonConverterFactory.create(gson))
            callFactory(HttpCallFactory(okHttpClient))
        }.build()
    }
}
