/*
 * Declares Retrofit endpoints for advert listings, shortlists, advert details and fad clicks. Each
 * method returns an unexecuted Call that the caller must execute or enqueue. Most methods take a
 * map whose entries Retrofit appends as query parameters, so those entries decide what the server
 * returns. Several methods share a path and differ only in the type the response body is converted
 * to.
 */
package unnamed

import retrofit2.Call as ApiCall
import retrofit2.http.FieldMap as FormFieldMap
import retrofit2.http.FormUrlEncoded as FormEncoded
import retrofit2.http.GET
import retrofit2.http.POST as PostRequest
import retrofit2.http.Path as PathParam
import retrofit2.http.QueryMap as QueryParams
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.advert.wanted.AdWanted
import com.ralletix.model.business.AdvertHiddenRestResponse
import com.ralletix.model.business.SearchResultsRestResponse
import com.ralletix.model.business.AdvertSavedRestResponse
import com.ralletix.model.business.AdvertUnSavedRestResponse

internal interface AdvertApi {
    /**
     * fetchFlatshareAdvertsPaged uses the same path but converts the body into an AdvertResponse
     * instead of a SearchResultsRestResponse.
     */
    @GET("/flatshares/")
    fun fetchFlatshareAdverts(@QueryParams parameters: Map<String, String>): ApiCall<SearchResultsRestResponse<AdOffered>>

    @GET("/flatmates/")
    fun fetchFlatmateAdverts(@QueryParams map: Map<String, String>): ApiCall<SearchResultsRestResponse<AdWanted>>

    /**
     * Five methods call shortlist.pl and differ only in response type, so the caller must pick the
     * method whose type matches what its query map asks for.
     */
    @GET("/flatshare/shortlist.pl")
    fun fetchFlatshareShortlist(@QueryParams parameters: Map<String, String>): ApiCall<AdvertSavedRestResponse>

    @GET("/flatshare/shortlist.pl")
    fun fetchFlatshareShortlistSummary(@QueryParams parameters: Map<String, String>): ApiCall<AdvertUnSavedRestResponse>

    /**
     * Form-encoded POST, so the map entries are sent as fields in the request body instead of the
     * query string.
     */
    @PostRequest("/flatshare/fad_click.pl")
    @FormEncoded
    fun recordFadClick(@FormFieldMap params: Map<String, String>): ApiCall<String>

    @GET("/flatshare/shortlist.pl")
    fun fetchFlatshareShortlistMeta(@QueryParams map: Map<String, String>): ApiCall<AdvertHiddenRestResponse>

    @GET("/flatshare/advert_detail.pl")
    fun fetchFlatshareAdvertDetail(@QueryParams params: Map<String, String>): ApiCall<Envelope<AdWanted>>

    @GET("/flatshare/advert_detail.pl")
    fun fetchFlatshareAdvertDetailFull(@QueryParams params: Map<String, String>): ApiCall<Envelope<AdOffered>>

    /**
     * Retrofit fills {advertId} from id, and the query map is still appended after the path.
     */
    @GET("/flatmates/{advertId}/")
    fun fetchFlatmateAdvertById(@PathParam("advertId") id: String, @QueryParams params: Map<String, String>): ApiCall<Envelope<AdWanted>>

    @GET("/flatshares/{advertId}/")
    fun fetchFlatshareAdvertById(@PathParam("advertId") id: String, @QueryParams params: Map<String, String>): ApiCall<Envelope<AdOffered>>

    @GET("/flatshare/shortlist.pl")
    fun fetchFlatshareShortlistIds(@QueryParams parameters: Map<String, String>): ApiCall<AdvertSavedRestResponse>

    @GET("/flatmates/")
    fun fetchFlatmateAdvertsPaged(@QueryParams parameters: Map<String, String>): ApiCall<AdvertResponse<AdWanted>>

    @GET("/flatshares/")
    fun fetchFlatshareAdvertsPaged(@QueryParams map: Map<String, String>): ApiCall<AdvertResponse<AdOffered>>

    @GET("/flatshare/shortlist.pl")
    fun fetchFlatshareShortlistPage(@QueryParams parameters: Map<String, String>): ApiCall<AdvertSavedRestResponse>
}
