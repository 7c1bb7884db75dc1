package unnamed

/** Two text fields shown side by side in one row (e.g. minimum and maximum age). */
data class AdvertItemRow(val start: TextInputItem, val end: TextInputItem) : GroupItem2
