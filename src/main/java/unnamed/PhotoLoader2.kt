package unnamed

/** A gallery photo being loaded: its views (progress, placeholder, photo), the palette cache and what runs once the palette is ready. */
class PhotoLoader2(val binding: Triple<Any?, Any?, Any?>, val paletteCache: PaletteCache, val callback: () -> Unit)
