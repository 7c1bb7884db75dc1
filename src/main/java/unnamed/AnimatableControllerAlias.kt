/*
 * Names Compose's Animatable with both type arguments star-projected.
 */
package unnamed

typealias AnimatableController = androidx.compose.animation.core.Animatable<*, *>
