package unnamed

/**
 * A row of text in a form, with an optional drawable shown before it.
 */
class FormTextRow(id: Any, val text: String, val icon: Int?) : ListItem(id)
