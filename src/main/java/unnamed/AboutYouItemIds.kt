package unnamed

/** Ids of the about-you list's rows that act on a click. */
object AgeItem

object OccupationItem

object OptionsItem

object AddItem

object ClearItem

object SaveItem

/** The id of an interest tag's row: the tag it shows. */
data class TagItem(val tag: Any?)

/** What a tap on an interest tag asks for: its removal or its editing. */
object DeleteAction

object EditAction
