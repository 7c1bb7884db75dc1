/*
 * Holds an offered advertiser's details as a serializable data class, mapping the raw type string
 * to an advertiser type once at construction and deriving role flags from that type.
 */
package unnamed

import java.io.Serializable
import java.time.ZonedDateTime

internal data class OfferedAdvertiser(
  val id: String,
  override val uuid: String,
  override val avatarUrl: String?,
  override val fullName: String,
  override val verified: Boolean,
  override val upgraded: Boolean,
  override val lastActive: ZonedDateTime?,
  override val responseRate: EnquiryInfo?,
  val companyName: String,
  val advertiserTypeField: String?,
) : Advertiser, Serializable {

  /**
   * Any unrecognized string, or null, gives null here, which makes every flag below false.
   */
  val advertiserType: AdvertiserType? = when (advertiserTypeField) {
    "agent" -> AgentType
    "current_tenants" -> TenantsType
    "current_flatmate" -> FlatmateType
    "former_flatmate" -> FormerFlatmateType
    "live_in_landlord" -> LiveInLandlordType
    "live_out_landlord" -> LiveOutLandlordType
    "co_live_building" -> CoLiveBuildingType
    else -> null
  }

  val isAgent = advertiserType is AgentType

  val isFlatmateOrLiveInLandlord = advertiserType is FlatmateType || advertiserType is LiveInLandlordType

  val isCoLiveBuilding = advertiserType is CoLiveBuildingType

  /**
   * Recomputed on each access by running the three normalizing steps over fullName in order.
   */
  override val normalizedName: String
    get() = fullName.preNormalize().normalize().postNormalize()
}
