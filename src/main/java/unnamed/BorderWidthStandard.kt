package unnamed

/** The outline width (dp) of a highlighted row. */
val BorderWidths.standard: Float get() = 2f
