package unnamed

/** A list row role that names its view type. */
interface ViewTypeSource {
    val viewType: Int
}
