/*
 * A suggestion entry holding a title, an optional message and an optional key.
 */
package unnamed

data class SuggestionsInfoItem (
    val title: Label,
    val message: Label?,
    val key: B2BTempMessageKeyActivityResult? = null
)
