/*
 * Gson model of a customer review, its origin and where it may be shown. Fields are mapped under
 * the given JSON names, and @Expose matters when Gson excludes unexposed fields. Source and usage
 * stay private and are read only through boolean flags, while equality and hashing cover every
 * field.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserReview(

	@Expose
	@SerializedName("country")
	val country: String,

	@Expose
	@SerializedName("date")
	val date: AvailableFromDate,

	@Expose
	@SerializedName("name")
	val name: String,

	@Expose
	@SerializedName("review")
	val review: String,

	@Expose
	@SerializedName("source")
	private val source: String,

	@Expose
	@SerializedName("invited")
	val trustpilotInvited: Boolean?,

	@Expose
	@SerializedName("rating")
	val trustpilotRating: Int?,

	@Expose
	@SerializedName("title")
	val trustpilotTitle: String?,

	@Expose
	@SerializedName("usage")
	private val usage: List<String>?


) : Serializable {

	/**
	 * Exact, case-sensitive match on source; any other value makes all three origin flags false.
	 */
	val isFromTrustPilot: Boolean
		get() = this.source == "TrustPilot"

	val isFromGooglePlay: Boolean
		get() = this.source == "Google Play"

	val isFromAppStore: Boolean
		get() = this.source == "App Store"

	/**
	 * A missing usage list counts as untagged; for example, usage ["onboarding"] makes only
	 * isForOnboarding true.
	 */
	val isForOnboarding: Boolean
		get() = usage?.contains("onboarding") ?: false

	val isForPostAd: Boolean
		get() = usage?.contains("post-ad") ?: false

	val isForUpgrades: Boolean
		get() = usage?.contains("upgrades") ?: false

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is UserReview) return false

		if (name != other.name) return false
		if (review != other.review) return false
		if (date != other.date) return false
		if (country != other.country) return false
		if (trustpilotTitle != other.trustpilotTitle) return false
		if (trustpilotRating != other.trustpilotRating) return false
		if (trustpilotInvited != other.trustpilotInvited) return false
		if (source != other.source) return false
		if (usage != other.usage) return false

		return true
	}

	override fun hashCode(): Int {
		// Combines the same fields that equals compares, with multiplier 31 and 0 for nulls, so
		// equal reviews hash alike.
		var result = name.hashCode()
		result = 31 * result + review.hashCode()
		result = 31 * result + date.hashCode()
		result = 31 * result + country.hashCode()
		result = 31 * result + (trustpilotTitle?.hashCode() ?: 0)
		result = 31 * result + (trustpilotRating?.hashCode() ?: 0)
		result = 31 * result + (trustpilotInvited?.hashCode() ?: 0)
		result = 31 * result + source.hashCode()
		result = 31 * result + (usage?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		// Includes the private source and usage values.
		return "UserReview(name=$name, review=$review, date=$date, country=$country, trustpilotTitle=$trustpilotTitle, trustpilotRating=$trustpilotRating, trustpilotInvited=$trustpilotInvited, source=$source, usage=$usage)"
	}
}
