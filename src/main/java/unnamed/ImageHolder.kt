package unnamed

/** Whether the image a load delivers has arrived. */
class ImageHolder {
    var ready: Boolean = false
}
