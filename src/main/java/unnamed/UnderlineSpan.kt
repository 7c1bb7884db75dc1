package unnamed

/** An underline span of a styled text: the underline emphasis. */
typealias UnderlineSpan = UnderlineEmphasis
