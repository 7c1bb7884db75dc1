/*
 * Titled list of action items with expanded and visible flags, exposing items read-only.
 */
package unnamed

class TitledItemList(
    val title: String,
    items: ArrayList<ActionItem>,
    val expanded: Boolean,
    val visible: Boolean
) : TitledList {
    val items: List<ActionItem> = items
}
