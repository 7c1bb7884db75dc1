package unnamed

/** Where a tile's video comes from: a URL or a serialized context. */
interface VideoSource
