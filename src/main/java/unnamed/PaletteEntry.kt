package unnamed

/** The colour found for one image; [paletteFound] is false when no palette could be made from it. */
data class PaletteEntry(val paletteFound: Boolean, val color: Int?)
