/*
 * Suggestions state holding a loaded list; its toString labels it Loaded.
 */
package unnamed

data class SuggestionsLoaded<T>(val suggestions: List<T>) : SuggestionsState {
    override fun toString(): String = "Loaded(suggestions=$suggestions)"
}
