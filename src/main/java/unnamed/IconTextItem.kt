package unnamed

class IconTextItem(private val id: Identifier, val iconText: RowItem2) : NotificationType {
    override fun getId() = id
    /**
     * Every instance reports this class as its type, whatever iconText holds.
     */
    override fun getType() = IconTextItem::class
}
