/*
 * Names Compose's AnimationVector MotionVector, so values pass between both names without
 * conversion.
 */
package unnamed

typealias MotionVector = androidx.compose.animation.core.AnimationVector
