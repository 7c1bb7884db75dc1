package unnamed

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonName

/** The server's reply to a request for one thread's messages. */
class MessagesResponse {

	@Exposed
	@JsonName("success")
	private var successField: Int = 0

	@Exposed
	@JsonName("response_id")
	private var responseId: String? = null

	val isSuccess: Boolean
		get() = successField == 1
}
