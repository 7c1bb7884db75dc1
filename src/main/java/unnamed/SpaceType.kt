package unnamed

/**
 * Height of a blank row between filter items; DIVIDER draws a line.
 */
enum class SpaceType {
    SMALL,
    BIG,
    DIVIDER
}
