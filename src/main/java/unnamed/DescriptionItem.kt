package unnamed

/** The advert's description row; [expanded] shows the whole text. A list holds one, so its id is fixed. */
data class DescriptionItem(val description: String, val expanded: Boolean) : Identifiable2, GroupItem2 {
    override val id: Identifier
        get() = Description

    data object Description : Identifier
}
