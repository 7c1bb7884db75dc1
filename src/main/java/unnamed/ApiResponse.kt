/*
 * Holds a Gson-deserialized API response with an advert summary, error details, a session, a
 * response id and a success flag, and interprets them for callers. isSuccessful needs both success
 * "1" and a non-null advert, so checking it first avoids the exception getAdvert throws on a null
 * advert.
 */
package unnamed

import com.ralletix.model.business.Session
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiResponse<T : Advert2> : RestResponse {
	@field:SerializedName("advert_summary")
	@field:Expose
	private var advertField: T? = null

	@field:SerializedName("error")
	@field:Expose
	private var error: String? = null

	@field:SerializedName("response")
	@field:Expose
	private var alternativeError: String? = null

	@field:SerializedName("error_id")
	@field:Expose
	private var errorId: String? = null

	@field:SerializedName("error_element")
	@field:Expose
	private var errorElement: String? = null

	@field:SerializedName("session")
	@field:Expose
	private var session: Session? = null

	@field:SerializedName("response_id")
	@field:Expose
	private var responseId: String? = null

	@field:SerializedName("success")
	@field:Expose
	private var successField: String? = null

	fun getAdvert(): T {
		return advertField!!
	}

	override fun getErrorId(): String? {
		return errorId
	}

	override fun needsLogin(): Boolean {
		// Login is needed for response id "600" or error element "password"; a null id becomes
		// empty and never matches.
		return "600" == getResponseIdOrEmpty() || "password" == errorElement
	}

	override fun getResponseId(): String? {
		return responseId
	}

	override fun getSession(): Session? {
		return session
	}

	fun getResponseIdOrEmpty(): String {
		return getResponseId() ?: ""
	}

	fun getErrorMessage(): String? {
		// A non-null error wins over the response field even when blank, so error "" gives null
		// although response holds text.
		val errorString = if (error != null) error else alternativeError
		return if (errorString == null || errorString.isBlank()) null else errorString
	}

	fun isSuccessful(): Boolean {
		return "1" == successField && advertField != null
	}
}
