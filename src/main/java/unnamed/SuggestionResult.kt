package unnamed

/** The suggestions found for a search; [failure] stands for a lookup that failed. */
class SuggestionResult(val items: List<*>) {
    companion object {
        @JvmField
        val failure = SuggestionResult(emptyList<Any>())
    }
}
