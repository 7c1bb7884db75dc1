package unnamed

/** The filter a list was narrowed by; [failure] stands for a filter that could not be applied. */
class FilterResult(val filter: Any?) {
    companion object {
        @JvmField
        val failure = FilterResult(null)
    }
}
