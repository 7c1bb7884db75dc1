package unnamed

/** A row showing a label and the value chosen for it; tapping a selectable row sends [interactionHandler]. */
class SelectionRowItem(
    val label: String,
    val selectable: Boolean,
    val selectedValue: CharSequence?,
    val maxLines: Int?,
    val interactionHandler: Any?,
) : ListItem(label)

/** A label-and-value row of a form. */
fun RequestFactory.Companion.selectionRow(
    label: String,
    selectable: Boolean = true,
    value: CharSequence? = null,
    maxLines: Int? = null,
    interactionHandler: Any? = null,
): ListItem = SelectionRowItem(label, selectable, value, maxLines, interactionHandler)
