/*
 * Border modifier that keeps a BorderColors and, at construction, decides whether it needs a
 * painter. Equality and hashing depend on the stroke alone, because borderPainter is derived from
 * it.
 */
package unnamed

public class BorderStrokeModifier(public val stroke: BorderColors): ViewFinder(0) {
  public val borderPainter: Painter?

  init {
    // borderPainter stays null only when all four corners share both the same PackedPair.x and the
    // same PackedPair.y value; any difference creates a painter from settingUp and appends the
    // stroke.
    borderPainter = if (PackedPair.x(stroke.bottomLeft) == PackedPair.x(stroke.bottomRight) && PackedPair.x(stroke.bottomRight) == PackedPair.x(stroke.topRight) && PackedPair.x(stroke.topRight) == PackedPair.x(stroke.topLeft) && PackedPair.y(stroke.bottomLeft) == PackedPair.y(stroke.bottomRight) && PackedPair.y(stroke.bottomRight) == PackedPair.y(stroke.topRight) && PackedPair.y(stroke.topRight) == PackedPair.y(stroke.topLeft)) null else {
      val painter = settingUp.create()
      painter.append(stroke)
      painter
    }
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is BorderStrokeModifier) {
      return false
    }
    if (stroke != other.stroke) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    return stroke.hashCode()
  }
}
