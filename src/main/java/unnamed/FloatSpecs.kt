package unnamed

import androidx.compose.animation.core.FloatAnimationSpec

/** One float animation per vector component. */
fun interface FloatSpecs {
    operator fun get(index: Int): FloatAnimationSpec
}
