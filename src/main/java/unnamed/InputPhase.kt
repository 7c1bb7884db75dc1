package unnamed

/** Phase of a text field's label and indicator: focused, or unfocused with or without text. */
enum class InputPhase {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty,
}
