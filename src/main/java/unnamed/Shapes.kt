/*
 * Holds five shape slots from extra small to extra large, each defaulting to its ShapeDefaults
 * entry.
 */
package unnamed

data class Shapes(
    val extraSmall: AnimatableState = ShapeDefaults.ExtraSmall,
    val small: AnimatableState = ShapeDefaults.Small,
    val medium: AnimatableState = ShapeDefaults.Medium,
    val large: AnimatableState = ShapeDefaults.Large,
    val extraLarge: AnimatableState = ShapeDefaults.ExtraLarge
)
