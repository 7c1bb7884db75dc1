package unnamed

import com.ralletix.model.business.profile.Profile
import com.ralletix.model.business.profile.ProfileRestResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * A user's profile on the REST API.
 */
interface ProfileApi {

    @GET("/api/1.0/users/{userId}/profile")
    fun getProfile(@Path("userId") uniqueUserId: String): Call<ProfileRestResponse>

    @PUT("/api/1.0/users/{userId}/profile")
    fun updateProfile(@Path("userId") uniqueUserId: String, @Body profile: Profile): Call<ProfileRestResponse>
}
