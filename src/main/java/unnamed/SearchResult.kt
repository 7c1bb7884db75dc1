package unnamed

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonName

/** The server's reply to a sent message. */
class SearchResult {

	@Exposed
	@JsonName("success")
	private var successField: Int = 0

	@Exposed
	@JsonName("response_id")
	private var responseId: String? = null

	@Exposed
	@JsonName("message_id")
	val messageId: String? = null

	val isSuccess: Boolean
		get() = successField == 1

	/** The message was rejected as empty (response id "803", as in NewMessageResponse). */
	val isEmpty: Boolean
		get() = "803" == responseId

	/** Blocked means response id "605", as in AuthenticationRestResponse. */
	val isBlocked: Boolean
		get() = "605" == responseId
}
