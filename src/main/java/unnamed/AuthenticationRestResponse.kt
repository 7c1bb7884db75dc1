/*
 * Holds a Gson-parsed authentication reply in which every field is nullable and filled only from
 * its mapped key. Accessors serve RestResponse callers, turning a missing preference list into an
 * empty one and converting the raw verification names through JsonUtils. Equality and hashing use
 * all six fields.
 */
package unnamed

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonName

class AuthenticationRestResponse : RestResponse {

	@Exposed
	@JsonName("response_id")
	private var responseId: String? = null

	@Exposed
	@JsonName("error_id")
	private var errorId: String? = null

	@Exposed
	@JsonName("session")
	private var session: Session? = null

	@Exposed
	@JsonName("email_preferences")
	private var alertsField: List<EmailPreference>? = null

	@Exposed
	@JsonName("verification_expiry_date_iso")
	private var verificationExpiryDate: IsoDateTime? = null

	@Exposed
	@JsonName("verified_by")
	private var verificationChecks: List<String>? = null

	/**
	 * A null or absent email_preferences key yields an empty list, so callers need no null check.
	 */
	fun getAlerts(): List<EmailPreference> {
		return alertsField ?: emptyList()
	}

	/**
	 * Success is decided by AppUtils.hasCode600 on the whole response, not by any field read here.
	 */
	override val isSuccess: Boolean
		get() = AppUtils.hasCode600(this)

	override fun getErrorId(): String? = errorId

	override fun getResponseId(): String? = responseId

	override fun getSession(): Session? = session

	/**
	 * True only when response_id is exactly the string 605; a null id gives false.
	 */
	fun isBlocked(): Boolean {
		return "605" == responseId
	}

	fun hasSession(): Boolean {
		return session != null
	}

	fun getVerificationExpiryDate(): IsoDateTime? {
		return verificationExpiryDate
	}

	/**
	 * The raw verified_by strings, possibly null, go to JsonUtils.toContactChecks, which decides
	 * the result.
	 */
	fun getVerificationCheckList(): ContactChecks? {
		return JsonUtils.toContactChecks(verificationChecks)
	}

	override fun toString(): String {
		return "AuthenticationRestResponse(responseId=$responseId, errorId=$errorId, session=$session, alertsField=$alertsField, verificationExpiryDate=$verificationExpiryDate, verificationChecks=$verificationChecks)"
	}

	override fun hashCode(): Int {
		var result = responseId?.hashCode() ?: 0
		result = 31 * result + (errorId?.hashCode() ?: 0)
		result = 31 * result + (session?.hashCode() ?: 0)
		result = 31 * result + (alertsField?.hashCode() ?: 0)
		// The expiry date is hashed through its value property.
		result = 31 * result + (verificationExpiryDate?.value?.hashCode() ?: 0)
		result = 31 * result + (verificationChecks?.hashCode() ?: 0)
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AuthenticationRestResponse) return false

		if (responseId != other.responseId) return false
		if (errorId != other.errorId) return false
		if (session != other.session) return false
		if (alertsField != other.alertsField) return false
		if (verificationExpiryDate != other.verificationExpiryDate) return false
		if (verificationChecks != other.verificationChecks) return false

		return true
	}
}
