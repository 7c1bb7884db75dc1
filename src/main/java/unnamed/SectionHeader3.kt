package unnamed

/** A section title inside the search results list, such as the broaden-search heading. */
class SectionHeader3(val title: String) : UnitItem(title)
