package unnamed

/** Room-offered and whole-property adverts are offered; room-wanted adverts are not. */
fun AdvertType.isOffered(): Boolean = this !is RoomWantedType
