package unnamed

/** What a finished palette task reports back to: the cache, the media id and the caller's callback. */
class PaletteCallback(val receiver: Any?, val argument: Any?, val callback: Any?, val kind: Int)
