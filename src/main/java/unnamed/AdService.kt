package unnamed

import com.ralletix.model.business.SearchResultsRestResponse
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.advert.wanted.AdWanted
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import com.ralletix.model.business.PostAdvertRestResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The advert service the app's graph creates on the site's host.
 */
interface AdService {
    /** Offered adverts (flatshares) matching the search parameters. */
    @GET("/flatshares/")
    fun searchFlatshares(@QueryMap parameters: Map<String, String>): Call<SearchResultsRestResponse<AdOffered>>

    /** Wanted adverts (flatmates) matching the search parameters. */
    @GET("/flatmates/")
    fun searchFlatmates(@QueryMap parameters: Map<String, String>): Call<SearchResultsRestResponse<AdWanted>>

    /** Posts an advert's form fields. */
    @FormUrlEncoded
    @POST("/flatshare/place-ad.pl")
    fun postAdvert(@FieldMap params: Map<String, String>): Call<PostAdvertRestResponse>

    @FormUrlEncoded
    @POST("/flatshare/edit-ad.pl")
    fun updateAd(@Field("advert_id") reference: String, @FieldMap params: Map<String, String>): Call<PostAdvertRestResponse>

    /** The saved draft of an advert (path guessed beside postAdvert's). */
    @GET("/flatshare/place-ad.pl")
    fun getDraft(@QueryMap params: Map<String, String>): Call<PostAdvertRestResponse>
}
