/*
 * Retrofit endpoints for a user's profile, labels and interests. Each method returns an unexecuted
 * Call that the caller must execute or enqueue. User-scoped paths fill {userId} with the unique
 * user id, while label updates and deletes address the label by its own id.
 */
package unnamed

import com.ralletix.model.business.profile.Profile
import com.ralletix.model.business.profile.ProfileRestResponse
import com.ralletix.model.business.labels.SingleLabelRestResponse
import com.ralletix.model.business.labels.UpdateLabelRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * A user's profile on the REST API.
 */
interface ProfileApi {

    @GET("/api/1.0/users/{userId}/profile")
    fun getProfile(@Path("userId") uniqueUserId: String): Call<ProfileRestResponse>

    /**
     * Uses the same path as getProfile; only the HTTP method separates a read from sending the
     * whole Profile back.
     */
    @PUT("/api/1.0/users/{userId}/profile")
    fun updateProfile(@Path("userId") uniqueUserId: String, @Body profile: Profile): Call<ProfileRestResponse>

    @GET("/api/1.0/users/{userId}/labels")
    fun getLabels(@Path("userId") uniqueUserId: String): Call<com.ralletix.model.business.labels.LabelsRestResponse>

    /**
     * A new label is posted under its user, whereas updateLabel below puts the same request body
     * to the label's own path.
     */
    @POST("/api/1.0/users/{userId}/labels")
    fun createLabel(@Path("userId") uniqueUserId: String, @Body body: UpdateLabelRequest): Call<SingleLabelRestResponse>

    @PUT("/api/1.0/labels/{id}")
    fun updateLabel(@Path("id") labelId: String, @Body body: UpdateLabelRequest): Call<SingleLabelRestResponse>

    /**
     * Typed Call<Unit> because no response body is read back; success is known only from the
     * response status.
     */
    @retrofit2.http.DELETE("/api/1.0/labels/{id}")
    fun deleteLabel(@Path("id") labelId: String): Call<Unit>

    /**
     * Shares its path with searchInterests; the two differ only in query parameters, page here
     * versus q and limit there.
     */
    @GET("/api/1.0/interests")
    fun getInterestsPage(@retrofit2.http.Query("page") page: Int): Call<com.ralletix.model.business.interests.InterestsRestResponse>

    @POST("/api/1.0/interests")
    fun createInterest(@Body body: com.ralletix.model.business.interests.CreateInterestRequest): Call<com.ralletix.model.business.interests.SingleInterestRestResponse>

    @GET("/api/1.0/interests")
    fun searchInterests(@retrofit2.http.Query("q") query: String, @retrofit2.http.Query("limit") limit: Int): Call<com.ralletix.model.business.interests.InterestsRestResponse>

    /**
     * Lists one user's interests, unlike the global interests list above.
     */
    @GET("/api/1.0/users/{userId}/interests")
    fun getUserInterests(@Path("userId") uniqueUserId: String): Call<com.ralletix.model.business.interests.InterestsRestResponse>
}
