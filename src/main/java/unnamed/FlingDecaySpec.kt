package unnamed

/** The fling decay ConfigReader's vector decay samples. */
typealias FlingDecaySpec = androidx.compose.animation.SplineBasedFloatDecayAnimationSpec
