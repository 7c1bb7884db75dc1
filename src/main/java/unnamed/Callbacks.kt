package unnamed

typealias Callbacks = androidx.compose.ui.unit.Density
