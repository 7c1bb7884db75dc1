package unnamed

/** A list row showing a choice in an input-styled button, such as a featured ad's status; [activated] is its current state. */
class InputButton(id: Any, isActivated: Boolean, val inputData: InputLayoutData) : ListItem(id) {
    val itemId: Any
        get() = id

    val activated: Boolean = isActivated
}
