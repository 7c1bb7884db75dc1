package unnamed

/** Whether the advert was flagged (reported); adverts of other kinds never are. */
fun AdvertModel.isFlagged(): Boolean = when (this) {
    is OfferedAdvert -> flagged
    is WantedAdvert -> flagged
    else -> false
}
