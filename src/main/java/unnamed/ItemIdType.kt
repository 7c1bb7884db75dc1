package unnamed

/** Ids of the fixed rows of the about-you list. */
enum class ItemIdType {
    CHECK_BOX
}
