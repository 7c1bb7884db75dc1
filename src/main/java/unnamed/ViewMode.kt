package unnamed

/** How an advert row is laid out. */
enum class ViewMode { LIST }
