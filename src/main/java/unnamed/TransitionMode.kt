package unnamed

/** How the post-advert flow is entered. */
enum class TransitionMode {
    DRAFT,
}
