package unnamed

import androidx.recyclerview.widget.DiffUtil

/** The diff callback of the search status list (kind 0) and the suggestions list (any other kind). */
class SearchDiffCallback(
    val kind: Int
) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(a: Any, b: Any): Boolean {
        return when (kind) {
            0 -> a as SearchStatusBase == b as SearchStatusBase
            else -> a as SuggestionItem == b as SuggestionItem
        }
    }

    override fun areContentsTheSame(a: Any, b: Any): Boolean = areItemsTheSame(a, b)
}
