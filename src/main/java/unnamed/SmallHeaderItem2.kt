/*
 * A header item with a required title and an optional description and per-side paddings, all null
 * by default.
 */
package unnamed

data class SmallHeaderItem(
    val title: String,
    val description: String? = null,
    val paddingLeft: Int? = null,
    val paddingRight: Int? = null,
    val paddingTop: Int? = null,
    val paddingBottom: Int? = null,
)
