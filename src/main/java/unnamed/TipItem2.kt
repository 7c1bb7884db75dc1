package unnamed

/** A tip row: its label and the grouped content shown under it. */
data class TipItem2(
    val label: Label,
    val content: List<Any?>,
)
