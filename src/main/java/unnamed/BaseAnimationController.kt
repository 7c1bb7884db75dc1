package unnamed

typealias BaseAnimationController = androidx.compose.ui.Modifier.Node
