/*
 * Holds an offered room or whole-property advert as an AdvertModel. The extra fields carry the
 * advert's details, rent and listing flags, and the explicit getters give Java callers fixed names
 * and defaults for null values.
 */
package unnamed

/**
 * The advertiser id and occupants label; both are null in the default value an advert gets.
 */
data class OfferedAdvertInfo(val advertiserId: String?, val occupantsLabel: String?) : java.io.Serializable

data class OfferedAdvert(
    override val advertId: String,
    override val title: String? = null,
    override var status: String? = null,
    override val statusLabel: String? = null,
    override val trackingKey: String? = null,
    override val extras: Any? = null,
    override val summary: String? = null,
    override val isActive: Boolean = true,
    override val advertType: String? = "offered",
    override val photoUrl: String? = null,
    @get:JvmName("detailsInfo") val details: OfferedAdvertInfo = OfferedAdvertInfo(null, null),
    @get:JvmName("wholePropertyFlag") val isWholeProperty: Boolean = false,
    @get:JvmName("neighbourhoodName") val neighbourhood: String = "",
    @get:JvmName("postcodeText") val postcode: String = "",
    @get:JvmName("roomsOrNull") var rooms: List<Room>? = null,
    @get:JvmName("propertyTypeName") val propertyType: String? = null,
    var rent: Rent? = null,
    var deposit: Int? = null,
    var billsIncluded: Boolean? = null,
    val amenities: Amenities2? = null,
    val furnishing: Any? = null,
    val hasFurnishing: Boolean = false,
    val boost: Any? = null,
    val flagged: Boolean = false,
    @get:JvmName("legacyItemsOrNull") val legacyItems: List<Any>? = null,
    var items: List<Any>? = null,
    val roomsAvailable: Int? = null,
    val availability: Any? = null,
    val featured: String? = null,
    val bold: String? = null,
    val earlyBird: String? = null,
    val source: com.ralletix.model.business.advert.AbstractAd? = null,
) : AdvertModel {
    // The featured, bold and early-bird flags are returned exactly as given, and are null when
    // unset.
    override fun getFeaturedFlag(): String? = featured

    override fun getBoldFlag(): String? = bold

    override fun getEarlyBirdFlag(): String? = earlyBird

    // Only setNote writes this, so it stays null until a note is set.
    var noteText: String? = null
        private set

    override fun setNote(note: String) {
        noteText = note
    }

    // The JvmName renames on the property getters free these JVM method names, so these
    // hand-written getters don't clash with the generated ones.
    fun getDetails(): OfferedAdvertInfo = details

    fun isWholeProperty(): Boolean = isWholeProperty

    fun getNeighbourhood(): String = neighbourhood

    fun getPostcode(): String = postcode

    // A null rooms list comes back as an empty list.
    fun getRooms(): List<Room> = rooms.orEmpty()

    // A null property type comes back as an empty string.
    fun getPropertyType(): String = propertyType.orEmpty()

    fun getLegacyItems(): List<Any>? = legacyItems

    fun boost(): Any? = boost

    fun isFlagged(): Boolean = flagged

    fun getSingleRent(): Rent? = rent

    // This is null whenever details has no advertiser id, as in the default details.
    override fun contactId(): String? = details.advertiserId
}
