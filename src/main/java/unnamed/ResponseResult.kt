/*
 * Pairs an HTTP response with its body, which may be null.
 */
package unnamed

class ResponseResult(
    val response: HttpResponse,
    val body: ResponseBody?,
)
