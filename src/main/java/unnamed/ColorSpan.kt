package unnamed

/** A colour span of a styled text: the colour emphasis. */
typealias ColorSpan = ColorEmphasis
