/*
 * Builds a Modifier that draws a border of borderWidth in the color resolved from colorIndex, then
 * clips to the same rounded shape so content matches the outline. With infinite set, the corner
 * radius is 360 for fully rounded ends; otherwise it is DEFAULT_CORNER_RADIUS. Composer groups are
 * opened and closed in matched nested pairs.
 */
package unnamed

class InfiniteBorderFactory(val borderWidth: Float, val colorIndex: Int, val infinite: Boolean) : ComposeLambda3 {

    override fun apply(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(2084664097)
        composer.startReplaceableGroup(1533386908)
        val radius: Float
        if (infinite) {
            radius = 360.0f
            dpToPx(360.0f, composer)
        } else {
            radius = DEFAULT_CORNER_RADIUS
        }
        composer.end(false)
        val shape = roundedShape(radius)
        val color = resolveColor(colorIndex, null, composer, 2)
        val result = modifier.border(borderWidth, color, shape).clip(shape)
        composer.end(false)
        return result
    }
}
