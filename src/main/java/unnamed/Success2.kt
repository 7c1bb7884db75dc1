package unnamed

/** The photo work ended; what happened was sent as an event, so there is nothing more to show. */
object Success2 : PictureUrlResult()
