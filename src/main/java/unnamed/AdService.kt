package unnamed

import com.ralletix.model.business.PostAdvertRestResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The advert service the app's graph creates on the site's host.
 */
interface AdService {

    @FormUrlEncoded
    @POST("/flatshare/place-ad.pl")
    fun postAdvert(@FieldMap params: Map<String, String>): Call<PostAdvertRestResponse>
}
