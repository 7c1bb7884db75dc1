package unnamed

/** A profile row showing an icon, a label and a text; [rowId] identifies the row. */
data class InfoRowItem(val rowId: ProfileRowId, val info: InfoRowData) : ProfileListItem {
    override val id: AdvertId3 get() = rowId
}
