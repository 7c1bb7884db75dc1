package unnamed

/** A photo waiting to be uploaded, with its place in the advert's photo order. */
interface PendingPhotoData {
    val sortOrder: Int
}
