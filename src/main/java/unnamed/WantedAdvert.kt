/*
 * Holds a room-wanted advert for lists through AdvertModel, with defaults so that only advertId
 * must be given. Several properties get renamed JVM getters, so the explicit getDetails,
 * getPeopleCount and getRoomSize methods can keep the plain getter names without a clash. The note
 * set through setNote lives outside the constructor, so it takes no part in equals, hashCode or
 * copy.
 */
package unnamed

import com.ralletix.model.business.Area
import java.time.ZonedDateTime

/**
 * genderGroup is MIXED unless given.
 */
data class WantedAdvertInfo(val advertiserId: String?, val occupation: Any?, val genderGroup: GenderGroup = GenderGroup.MIXED) : java.io.Serializable

data class WantedAdvert(
    override val advertId: String,
    override val title: String? = null,
    override var status: String? = null,
    override val statusLabel: String? = null,
    override val trackingKey: String? = null,
    override val extras: Any? = null,
    override val summary: String? = null,
    override val isActive: Boolean = true,
    override val advertType: String? = "wanted",
    override val photoUrl: String? = null,
    @get:JvmName("detailsInfo") val details: WantedAdvertInfo = WantedAdvertInfo(null, null),
    var areas: List<Area> = emptyList(),
    val householdPreferences: HouseholdPreferences? = null,
    val budget: Rent? = null,
    @get:JvmName("peopleCountValue") val peopleCount: Int = 1,
    @get:JvmName("roomSizeName") val roomSize: String? = null,
    val roomWanted: Boolean = true,
    val flagged: Boolean = false,
    val featured: String? = null,
    val bold: String? = null,
    val earlyBird: String? = null,
    val availableFrom: ZonedDateTime? = null,
    val gender: Gender? = null,
    val profession: Any? = null,
    val age: Int? = null,
    val items: List<Any?> = emptyList(),
    val selection: Any? = null,
    val availability: Any? = null,
    val source: com.ralletix.model.business.advert.AbstractAd? = null,
) : AdvertModel {
    /**
     * Another name for householdPreferences.
     */
    val preferences: HouseholdPreferences? get() = householdPreferences

    override fun getFeaturedFlag(): String? = featured

    override fun getBoldFlag(): String? = bold

    override fun getEarlyBirdFlag(): String? = earlyBird

    /**
     * Only setNote writes this, and a copy made with copy() starts again at null.
     */
    var noteText: String? = null
        private set

    override fun setNote(note: String) {
        noteText = note
    }

    fun getDetails(): WantedAdvertInfo = details

    fun areas(): List<Area> = areas

    fun budget(): Rent? = budget

    fun getPeopleCount(): Int = peopleCount

    fun getRoomSize(): String? = roomSize

    fun isRoomWanted(): Boolean = roomWanted

    fun isFlagged(): Boolean = flagged

    /**
     * The contact is the advertiser id in details, which is null for the default details.
     */
    override fun contactId(): String? = details.advertiserId
}
