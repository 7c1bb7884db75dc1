package unnamed

/** The advert details screen's arguments for an advert opened from another screen. */
object AdvertDetailsArgsFactory {
    @Suppress("UNUSED_PARAMETER")
    fun create(
        advertId: String,
        isRoomWanted: Boolean,
        isSimilar: Boolean,
        isConnectedToInternet: Boolean,
        advertType: String?,
        openContact: Boolean,
        source: Int,
    ): AdvertArgs = ComponentFactory.createAdvertRequest(advertId, !isRoomWanted)
}
