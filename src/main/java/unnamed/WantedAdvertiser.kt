/*
 * Advertiser profile for a wanted ad, serializable so it can be passed as one object. Smoking and
 * pet flags are derived from code fields, and the display name from fullName.
 */
package unnamed

import java.io.Serializable
import java.time.ZonedDateTime

data class WantedAdvertiser(
    val id: String,
    override val uuid: String,
    override val avatarUrl: String?,
    override val fullName: String,
    override val verified: Boolean,
    override val upgraded: Boolean,
    override val lastActive: ZonedDateTime?,
    override val responseRate: EnquiryInfo?,
    val occupation: Occupation?,
    val couple: Boolean,
    val age: AgeRange,
    val smoking: String,
    val pets: String,
    val languageId: String,
    val nationality: String,
    val sexualOrientation: String,
    val university: String,
    val gender: Gender
) : Advertiser, Serializable {

    /**
     * smokes and nonSmoker come from separate matches against Y and N, so a value matching neither
     * leaves both false.
     */
    val smokes: Boolean = TextMatcher.matches("Y", smoking)

    val nonSmoker: Boolean = TextMatcher.matches("N", smoking)

    val hasPets: Boolean = TextMatcher.matches("Y", pets)

    val genderCode = gender.total

    /**
     * Takes the first name from fullName, capitalizes its words, then formats the result for
     * display.
     */
    override fun getDisplayName() = TextFormat.toDisplayString(TextFormat.capitalizeWords(NameParser.firstName(fullName)))

    override fun getSummary() = AdvertiserFormatter.summary(this)
}
