package unnamed

typealias SelectionRange = androidx.compose.ui.text.input.TextFieldValue
