package unnamed

typealias FloatAnimationSource = androidx.compose.animation.core.FloatAnimationSpec
