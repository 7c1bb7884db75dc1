package unnamed

/** The id of the verified-user row of the advert details list. */
object VerifiedUserId : ItemId("VERIFIED_USER")
