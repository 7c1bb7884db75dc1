package unnamed

/** The state of a profile or advert photo: loaded, being taken or uploaded, or failed. */
abstract class PictureUrlResult
