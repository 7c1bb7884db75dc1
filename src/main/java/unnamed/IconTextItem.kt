package unnamed

class IconTextItem(private val id: Identifier, val iconText: RowItem2) : NotificationType {
    override fun getId() = id

    /** A row drawn with a line under it. */
    constructor(id: Identifier, iconText: RowItem2, divider: Boolean) : this(id, iconText) {
        this.divider = divider
    }

    var divider: Boolean = false
    /**
     * Every instance reports this class as its type, whatever iconText holds.
     */
    override fun getType() = IconTextItem::class

    companion object {
        /** A row of [icon] and [text] with an id of its own. */
        fun create(icon: Any?, text: Any?) = IconTextItem(RowId(java.util.UUID.randomUUID().toString()), RowItem2(icon, text))

        /** A row of [text] alone. */
        fun fromText(text: Any?) = create(null, text)
    }
}
