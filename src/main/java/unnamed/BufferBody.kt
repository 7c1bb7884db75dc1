package unnamed

import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer

/** Reads [body] whole into memory, so the returned body outlives the connection (retrofit's buffering). */
fun bufferBody(body: ResponseBody): ResponseBody {
    val buffer = Buffer()
    body.source().readAll(buffer)
    return buffer.asResponseBody(body.contentType(), body.contentLength())
}
