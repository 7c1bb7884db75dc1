package unnamed

import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as Exposed
import com.ralletix.model.business.AdvertDetailsRestResponse
import com.ralletix.model.business.Coordinates
import com.ralletix.model.business.Session
import com.ralletix.model.business.advert.AbstractAd

/**
 * Response envelope parsed from JSON; every field stays null when its key is absent.
 */
class AdvertResponse<T : AbstractAd> : AdvertListResult, ApiResult, RestResponse
{
	@Exposed
	@JsonKey("session")
	private var session: Session? = null

	@Exposed
	@JsonKey("response_id")
	private var responseId: String? = null

	@Exposed
	@JsonKey("error_id")
	private var errorId: String? = null

	@Exposed
	@JsonKey("success")
	private var successField: String? = null

	@Exposed
	@JsonKey("location_info")
	private var coordinates: Coordinates? = null

	@Exposed
	@JsonKey("results")
	private var advertsField: List<T>? = null

	// Never returns null; a missing "results" key yields an empty list.
	override fun getAdverts(): List<T> {
		return advertList
	}

	val advertList: List<T>
		get() = if (null != advertsField) advertsField!! else emptyList()

	override fun getErrorId(): String? {
		return errorId
	}

	// Validity is decided by hasCode600, not by the success flag.
	override fun isValid(): Boolean {
		return AppUtils.hasCode600(this)
	}

	override fun getResponseId(): String? {
		return responseId
	}

	override fun getSession(): Session? {
		return session
	}

	// Only the exact string "1" counts as success; null, "true" or "0" give false.
	override val isSuccess: Boolean
		get() = "1" == successField

	val locationCoordinates: Coordinates?
		get() = coordinates

	/** The first advert of the results, or null when there is none. */
	fun getAdvert(): T? = advertList.firstOrNull()

	@Exposed
	@JsonKey("messages")
	private var messagesField: List<Any>? = null

	/** The messages the user already exchanged about the advert, or null when there are none. */
	fun getMessages(): List<Any>? = messagesField

	companion object {
		/** An advert details reply read as a response of that one advert (none when it failed). */
		fun <T : AbstractAd> of(reply: AdvertDetailsRestResponse<T>): AdvertResponse<T> = AdvertResponse<T>().apply {
			session = reply.session
			responseId = reply.responseId
			errorId = reply.errorId
			successField = if (reply.success) "1" else "0"
			advertsField = if (reply.success) listOf(reply.advert) else emptyList()
		}
	}
}
