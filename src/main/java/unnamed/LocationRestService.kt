package unnamed

import com.ralletix.model.business.PostCodeRestResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Places: the postcode at a position, a text search, and the areas under a location.
 */
interface LocationRestService {

    @GET("/flatshare/postcode.pl")
    fun fetchByCoordinates(@QueryMap params: Map<String, String>): Call<PostCodeRestResponse>

    @GET("/flatshare/location_search.pl")
    fun searchByQuery(@QueryMap params: Map<String, String>): Call<LocationSearchResponse>

    @GET("/flatshare/postcode_areas.pl")
    fun fetchPostcodeAreas(@QueryMap params: Map<String, String>): Call<PostcodeAreas>

    @GET("/flatshare/areas.pl")
    fun fetchLocations(@QueryMap params: Map<String, String>): Call<List<PostAdvertArea>>
}
