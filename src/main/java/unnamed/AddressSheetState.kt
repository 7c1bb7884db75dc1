package unnamed

/** The save button of the address sheet was pressed. */
data object SaveAction2

/** The address sheet as last built, and where its list should scroll to. */
data class ItemState4(val sheet: BottomSheet, val scrollTo: ScrollTo)
