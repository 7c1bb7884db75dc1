/*
 * Immutable value pairing a position with a color and an alpha, equal to another stop only when
 * all three ints match.
 */
package unnamed;

public final class ColorStop {
   public final int position;
   public final int color;
   public final int alpha;

   public ColorStop(int position, int color, int alpha) {
      super();
      this.position = position;
      this.color = color;
      this.alpha = alpha;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      else if (!(other instanceof ColorStop)) {
         return false;
      }
      else {
         ColorStop stop = (ColorStop)other;
         if (this.position != stop.position) {
            return false;
         }
         else if (this.color != stop.color) {
            return false;
         }
         else {
            return this.alpha == stop.alpha;
         }
      }
   }

   @Override
   public final int hashCode() {
      // position is multiplied by 31 and combined with color through HashUtils, then the hash of
      // alpha is added, so the hash covers every field that equals compares.
      return Integer.hashCode(this.alpha)
         + HashUtils.INSTANCE.combine(this.color, Integer.hashCode(this.position) * 31, 31);
   }

   @Override
   public final String toString() {
      // Produces ColorStop(position=..., color=..., alpha=...), with the helper appending alpha
      // and the closing parenthesis.
      return StringUtils2.appendAndClose(
         new StringBuilder("ColorStop(position=")
            .append(this.position)
            .append(", color=")
            .append(this.color)
            .append(", alpha="),
         this.alpha,
         ")"
      );
   }
}
