package unnamed

import com.ralletix.model.business.AdvertPhotosRestResponse
import com.ralletix.model.business.UploadPictureRestResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap

/**
 * The photos and videos of the user's own adverts; the "function" parameter picks the action.
 * Photos use FlatshareApi's upload-photos.pl; video replies are read by their callers as they come.
 */
interface UserAdvertsRestService {

    @GET("/flatshare/upload-photos.pl")
    fun photos(@QueryMap params: Map<String, String>): Call<AdvertPhotosRestResponse>

    @POST("/flatshare/upload-photos.pl")
    @Multipart
    fun uploadPhoto(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>, @Part file: MultipartBody.Part): Call<UploadPictureRestResponse>

    @GET("/flatshare/upload-videos.pl")
    fun getVideos(@QueryMap params: Map<String, String>): Call<VideosResponse>

    @POST("/flatshare/upload-videos.pl")
    @Multipart
    fun uploadVideo(@PartMap params: Map<String, RequestBody>, @Part file: MultipartBody.Part): Call<UploadVideoResponse>

    @GET("/flatshare/mylistings.pl")
    fun getMyAdverts(@QueryMap params: Map<String, String>): Call<MyAdvertsResponse2>

    @GET("/flatshare/upload-videos.pl")
    fun deleteVideo(@QueryMap params: Map<String, String>): Call<DeleteVideoResponse>

    /** Renews, deactivates or activates an advert ("function" renew, deactivate, activate); the reply holds the advert as it now stands. */
    @GET("/flatshare/mylistings.pl")
    fun advertAction(@QueryMap params: Map<String, String>): Call<com.ralletix.model.business.MyAdverts>

    @GET("/flatshare/mylistings.pl")
    fun advertStats(@QueryMap params: Map<String, String>): Call<MyAdvertStatsRestResponse>

    @GET("/flatshare/mylistings.pl")
    fun boostAdvert(@QueryMap params: Map<String, String>): Call<ResponseBody>
}
