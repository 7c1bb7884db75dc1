package unnamed

/** What sharing an advert needs: where it was opened from, its id and its title. */
data class AdvertShareInfo(val origin: String, val advertId: String?, val title: String)
