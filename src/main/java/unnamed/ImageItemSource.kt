package unnamed

/** The image an image item shows: its id is the image's address. */
val ImageItem.source: Any? get() = itemId
