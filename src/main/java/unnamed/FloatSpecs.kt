package unnamed

typealias FloatSpecs = androidx.compose.animation.core.Animations
