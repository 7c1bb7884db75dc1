/*
 * Declares one Retrofit GET whose reply comes back as an unparsed body.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Call as ApiCall
import retrofit2.http.GET as GetRequest

/**
 * The blog's RSS feed.
 */
public interface BlogRestService {

  @GetRequest("/blog/feed/")
  public fun getBlogs(): ApiCall<ResponseBody>
}
