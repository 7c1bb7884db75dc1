package unnamed

/** The password input row of a form list. */
data class InputLayout4(val input: InputModel) : AlertItem2(ListingSortOption.ITEM_ID)
