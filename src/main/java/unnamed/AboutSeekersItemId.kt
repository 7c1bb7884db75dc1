package unnamed

/** Ids of the fixed rows of the about-seekers list. */
enum class AboutSeekersItemId {
    TWO_INPUT_BUTTONS
}
