package unnamed

/** A section title row of the advert forms: its text in bold (the search list's TitleItem is a header row). */
object TitleItem3 {
    fun create(title: String): TextItem = TextItem.bold(title)
}
