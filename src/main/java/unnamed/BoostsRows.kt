package unnamed

import androidx.annotation.DrawableRes

// The rows of the boosts screen's list and the models they show, as the boosts handler builds them.

/** A section header's text. */
data class HeaderModel(val title: Any?)

/** A section header row. */
data class HeaderItem8(val header: HeaderModel) : GroupItem2

/** A link: its text, the icon at its end and what a tap sends. */
data class LinkModel(val text: Any?, val icon: Any?, val onClick: Any?)

/** A link row. */
data class LinkItem(val link: LinkModel) : GroupItem2

/** A short message's text. */
data class MessageModel(val text: Any?)

/** A message row. */
data class MessageItem4(val message: MessageModel) : GroupItem2

/** A row showing a choice and what is chosen; a tap opens the choices. */
data class SelectorRow(val title: String, val value: String?, val onClick: Any?)

/** A selector row of the list. */
data class SelectorItem(val selector: SelectorRow) : GroupItem2

object Rows {
    fun selector(title: String, value: String?, onClick: Any?): SelectorRow = SelectorRow(title, value, onClick)
}

/** Icons given by their drawable. */
object IconModels {
    fun fromResource(@DrawableRes id: Int): IconItem = IconFactory.icon(id)
}
