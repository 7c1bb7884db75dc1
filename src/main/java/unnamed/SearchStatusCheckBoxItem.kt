package unnamed

/** The checkbox row of the search status list. */
data class SearchStatusCheckBoxItem(
    val modifier: Any?,
    val checkBoxItemData: CheckBoxItemData,
) : SearchStatusBase(modifier) {
    val checkBox: CheckBoxItemData get() = checkBoxItemData
}
