package unnamed

/** A suggestion list under an input: its heading (null for none), its rows, and the keys of its top and bottom rows. */
data class SuggestionItem3(
    val header: SuggestionHeader?,
    val items: List<Any>,
    val topKey: Any?,
    val bottomKey: Any?,
)
