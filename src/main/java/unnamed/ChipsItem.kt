package unnamed

/** One row of chips. */
data class ChipRow(val chips: List<Any?>)

/** Rows of chips; [widthFraction] is the share of the width a row may take. */
data class ChipGrid(val rows: List<ChipRow>, val widthFraction: Float)

/** A list row showing a grid of chips. */
data class ChipsItem(val id: Any?, val grid: ChipGrid)
