package unnamed

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET

/**
 * The site's blog feed, read as XML by its caller.
 */
interface BlogRestService {

    @GET("feed/")
    fun getBlogs(): Call<ResponseBody>
}
