package unnamed

typealias IntSize = androidx.compose.ui.unit.IntSize
