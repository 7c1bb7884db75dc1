/*
 * A suggestion item that holds only a uuid and is compared by value.
 */
package unnamed

data class AddressSuggestion(
    val uuid: String,
) : SuggestionItem
