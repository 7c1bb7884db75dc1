package unnamed

/** A post-advert draft's type as an [AdvertType]: the screen's room types become their AdvertType twins. */
fun Any?.normalized(): AdvertType = when (this) {
    is AdvertType -> this
    is OfferedRoomType -> RoomOfferedType()
    is WantedRoomType -> RoomWantedType()
    else -> throw IllegalArgumentException("type")
}
