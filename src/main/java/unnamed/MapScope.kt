package unnamed

typealias MapScope = androidx.compose.runtime.saveable.SaverScope
