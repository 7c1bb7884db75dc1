package unnamed

/** Whether the signed-in user may contact an advert's advertiser (it may need an upgrade). */
fun interface ContactPolicy {
    fun canContact(advert: AdvertModel): Boolean
}
