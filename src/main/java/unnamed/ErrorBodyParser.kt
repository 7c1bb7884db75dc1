package unnamed

import com.google.gson.JsonParseException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.integration.webservice.exception.ClientException
import okhttp3.ResponseBody

/**
 * Turns a client error reply (4xx) into a ClientException with the title and detail its body
 * gives, and the API's errors (their codes and data) when it lists them; a body that is no such JSON
 * becomes the detail as it is.
 */
class ErrorBodyParser(private val jsonCodec: JsonCodec) {

    fun parse(code: Int, body: ResponseBody?): ClientException {
        val text = body?.string().orEmpty()
        val error = try {
            jsonCodec.fromJson(ErrorBody::class.java, text)
        } catch (e: JsonParseException) {
            null
        }
        return ClientException(code, error?.title.orEmpty(), error?.detail ?: text, error?.errors.orEmpty())
    }

    private class ErrorBody(
        @Expose @SerializedName("title") val title: String?,
        @Expose @SerializedName("detail") val detail: String?,
        @Expose @SerializedName("errors") val errors: List<com.ralletix.model.business.Error>?,
    )
}
