package unnamed

/** The input field of a checkbox row and the checkbox under it. */
data class CheckboxItem(val inputData: InputField2, val checkbox: CheckBoxItemData)

typealias CheckboxInputData = CheckboxItem
