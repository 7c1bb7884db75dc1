package unnamed

import com.ralletix.model.business.interests.InterestsRestResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Interest suggestions matching a text, on the REST API (paths in the style of InterestApi's).
 */
interface InterestsService {

    @GET("/api/1.0/interests")
    fun search(@Query("q") query: String, @Query("limit") limit: Int): Call<InterestsRestResponse>
}
