package unnamed

/** A section drawn as a column whose item takes the given click handler. */
class ClickableSectionModel(val onClick: Any?)

/** A bordered card: its click handler and the handler of the links inside it. */
class BorderedCardModel(val onClick: Any?, val linkHandler: Any?)

/** One item of a card; an enabled section is drawn with a border. */
class CardSection(val enabled: Boolean, val item: Any)

/** A list of sections: the click handler and link handler shared by its items. */
class SectionListModel(val onClick: Any?, val linkHandler: Any?)

/** The items of a section, drawn one under the other. */
class SectionGroup(val items: List<Any>)

/** A full-width row; without a handler it takes no clicks. */
class ClickableRowModel(val handler: Any?)
