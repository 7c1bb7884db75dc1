package unnamed

/** The corner radii of a card button's start and end sides. */
data class ShapeAppearance(val startRadius: Float, val endRadius: Float)

/** Shapes of the advert card's buttons; [defaultsMask] is the caller's defaults bit set and changes nothing. */
object Dimensions {
    fun cornerShape(startRadius: Float, endRadius: Float, defaultsMask: Int = 0): ShapeAppearance =
        ShapeAppearance(startRadius, endRadius)
}
