package unnamed

/** The mode a kind-19 SearchListRepository starts in. */
enum class DefaultMode {
    DEFAULT,
}
