package unnamed

/** The advert the signed-in user is posting or editing; an existing one carries the id the server gave it. */
data class SessionAdvert(val advertId: String?) {
    fun isExisting(): Boolean = advertId != null
}
