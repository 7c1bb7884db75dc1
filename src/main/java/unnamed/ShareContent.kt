package unnamed

/** What sharing one of the user's own adverts needs; a null title is shared as an empty string. */
fun AdvertModel.shareContent(): AdvertShareInfo = AdvertShareInfo("my_adverts", advertId, title ?: "")
