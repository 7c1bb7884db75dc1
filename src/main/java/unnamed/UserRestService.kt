/*
 * Retrofit calls for a user's interests, blocked and spam lists, and account reactivation. Each
 * call puts the user's unique id into its path.
 */
package unnamed

import com.ralletix.model.business.interests.AttachInterestRequest
import com.ralletix.model.business.interests.InterestsRestResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * A user's interests on the REST API (paths in the style of InterestApi).
 */
interface UserRestService {

    @GET("/api/1.0/users/{userId}/interests")
    fun getInterests(@Path("userId") uniqueUserId: String): Call<InterestsRestResponse>

    /**
     * The reply is typed Unit, so callers learn only whether the call succeeded.
     */
    @POST("/api/1.0/users/{userId}/interests")
    fun attachInterest(@Path("userId") uniqueUserId: String, @Body interest: AttachInterestRequest): Call<Unit>

    @GET("/api/1.0/users/{userId}/blocked")
    fun getBlockedMessengers(@Path("userId") uniqueUserId: String): Call<Unit>

    @GET("/api/1.0/users/{userId}/spam")
    fun getSpamList(@Path("userId") uniqueUserId: String): Call<Unit>

    /**
     * Both ids fill path segments, which Retrofit URL-encodes by default.
     */
    @DELETE("/api/1.0/users/{userId}/interests/{interestId}")
    fun detachInterest(@Path("userId") uniqueUserId: String, @Path("interestId") interestId: String): Call<Unit>

    /**
     * Unlike the other calls here, this one reads a typed reply body.
     */
    @POST("/api/1.0/users/{userId}/reactivate")
    fun reactivate(@Path("userId") uniqueUserId: String, @Body request: ReactivationRequest): Call<ReactivationResponse>
}
