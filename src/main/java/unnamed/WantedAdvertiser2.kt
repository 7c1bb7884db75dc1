package unnamed

import java.io.Serializable
import java.time.ZonedDateTime

/** The advertiser card of a wanted advert as AdWanted.toSummary() builds it. */
data class WantedAdvertiser2(
    val id: String,
    val uuid: String,
    val photoUrl: String?,
    val name: String,
    val isVerified: Boolean,
    val isBold: Boolean,
    val onlineLevel: ZonedDateTime?,
    val enquiryInfo: EnquiryInfo?,
    val occupation: Occupation?,
    val canCoupleApply: Boolean,
    val ageRange: AgeRange<Int?, Int?>,
    val smoking: String,
    val pets: String,
    val language: String,
    val nationality: String,
    val lesbianGay: String,
    val university: String,
    val gender: Gender
) : Serializable
