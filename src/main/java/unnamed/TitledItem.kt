package unnamed

/** A row that shows a title. */
interface TitledItem {
    val title: Label
}
