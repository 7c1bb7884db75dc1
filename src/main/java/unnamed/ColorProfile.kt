package unnamed

/** Colours sampled from an image, one [ColorSample] per [ColorTarget] that was found. */
class ColorProfile(val swatches: Map<ColorTarget, ColorSample>)

/** The kinds of colour looked for in an image, the preferred one first. */
enum class ColorTarget {
    PREFERRED,
    ALTERNATIVE,
}

/** One sampled colour as an ARGB int. */
class ColorSample(val rgb: Int)
