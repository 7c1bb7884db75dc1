package unnamed

/** How a scroll started by a pointer event is animated. */
enum class ScrollAnimation { DEFAULT, NONE }
