package unnamed

/** Fixed id of the inline info card row. */
enum class InfoCardId {
    INLINE,
}
