package unnamed

/** A text field shown in one row with a drop-down beside it (e.g. budget with its billing period). */
data class InputWithDropDown(val input: TextInputItem, val dropDown: Any?) : GroupItem2
