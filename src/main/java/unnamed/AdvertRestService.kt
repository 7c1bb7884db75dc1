/*
 * Declares Retrofit calls only: each method returns an unexecuted Call, and its params map becomes
 * the query string. Because every path starts with '/', Retrofit resolves it against the base
 * URL's host and drops any path the base URL carries.
 */
package unnamed

import com.ralletix.model.business.AdvertContactedRestResponse
import com.ralletix.model.business.AdvertDetailsRestResponse
import com.ralletix.model.business.AdvertHiddenRestResponse
import com.ralletix.model.business.AdvertSavedRestResponse
import com.ralletix.model.business.AdvertUnSavedRestResponse
import com.ralletix.model.business.SearchResultsRestResponse
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.advert.wanted.AdWanted
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Adverts: searches and a user's adverts (rooms offered on /flatshares/, flatmates wanted on
 * /flatmates/), one advert, contacting its advertiser, and the shortlist.pl actions picked by the
 * "function" parameter. Paths as in AdvertApi.
 */
interface AdvertRestService {

    /**
     * Same path as getUserOfferedAdverts; the two send identical requests unless the caller's
     * params differ.
     */
    @GET("/flatshares/")
    fun searchOfferedAdverts(@QueryMap params: Map<String, String>): Call<SearchResultsRestResponse<AdOffered>>

    @GET("/flatmates/")
    fun searchWantedAdverts(@QueryMap params: Map<String, String>): Call<SearchResultsRestResponse<AdWanted>>

    @GET("/flatshares/")
    fun getUserOfferedAdverts(@QueryMap params: Map<String, String>): Call<SearchResultsRestResponse<AdOffered>>

    @GET("/flatmates/")
    fun getUserWantedAdverts(@QueryMap params: Map<String, String>): Call<SearchResultsRestResponse<AdWanted>>

    /**
     * Retrofit fills advertId into the path segment, URL-encoding it, and adds params as query
     * arguments.
     */
    @GET("/flatshares/{advertId}/")
    fun getOfferedAdvert(@Path("advertId") id: String, @QueryMap params: Map<String, String>): Call<AdvertDetailsRestResponse<AdOffered>>

    @GET("/flatmates/{advertId}/")
    fun getWantedAdvert(@Path("advertId") id: String, @QueryMap params: Map<String, String>): Call<AdvertDetailsRestResponse<AdWanted>>

    /**
     * Offered and wanted contacts share this endpoint; only the caller's params tell the server
     * which advert is meant.
     */
    @GET("/flatshare/advert_detail.pl")
    fun contactOffered(@QueryMap params: Map<String, String>): Call<AdvertContactedRestResponse>

    @GET("/flatshare/advert_detail.pl")
    fun contactWanted(@QueryMap params: Map<String, String>): Call<AdvertContactedRestResponse>

    /**
     * This method and the five below share one endpoint. The interface sets no action, so the
     * caller's params must choose it; the declared return type only decides how the reply is
     * parsed.
     */
    @GET("/flatshare/shortlist.pl")
    fun markUnsuitable(@QueryMap params: Map<String, String>): Call<AdvertHiddenRestResponse>

    @GET("/flatshare/shortlist.pl")
    fun addToSaved(@QueryMap params: Map<String, String>): Call<AdvertSavedRestResponse>

    @GET("/flatshare/shortlist.pl")
    fun addToContacted(@QueryMap params: Map<String, String>): Call<AdvertSavedRestResponse>

    @GET("/flatshare/shortlist.pl")
    fun addInterest(@QueryMap params: Map<String, String>): Call<AdvertSavedRestResponse>

    @GET("/flatshare/shortlist.pl")
    fun removeFromSaved(@QueryMap params: Map<String, String>): Call<AdvertUnSavedRestResponse>

    @GET("/flatshare/shortlist.pl")
    fun getSavedAdverts(@QueryMap params: Map<String, String>): Call<SavedAdvertsPage>
}
