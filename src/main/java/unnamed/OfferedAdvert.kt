package unnamed

data class OfferedAdvertInfo(val advertiserId: String?, val occupantsLabel: String?) : java.io.Serializable

data class OfferedAdvert(
    override val id: String,
    override val title: String? = null,
    override var status: String? = null,
    override val statusLabel: String? = null,
    override val trackingKey: String? = null,
    override val extras: Any? = null,
    override val summary: String? = null,
    override val isActive: Boolean = true,
    override val advertType: String? = "offered",
    override val photoUrl: String? = null,
    val details: OfferedAdvertInfo = OfferedAdvertInfo(null, null),
    val wholeProperty: Boolean = false,
    val neighbourhood: String = "",
    val postcode: String = "",
    val rooms: List<Room>? = null,
    val propertyType: String? = null,
    val rent: Rent? = null,
    val deposit: Int? = null,
    val billsIncluded: Boolean? = null,
    val amenities: Amenities2? = null,
    val furnishing: Any? = null,
    val hasFurnishing: Boolean = false,
    val boost: Any? = null,
    val flagged: Boolean = false,
    val legacyItems: List<Any>? = null,
    var items: List<Any>? = null,
) : AdvertModel {
    fun getDetails(): OfferedAdvertInfo = details

    fun isWholeProperty(): Boolean = wholeProperty

    fun boost(): Any? = boost

    fun isFlagged(): Boolean = flagged

    fun getSingleRent(): Rent? = rent

    fun contactId(): String? = details.advertiserId
}
