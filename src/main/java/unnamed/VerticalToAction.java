/*
 * Value object holding one y coordinate; its equality, hashing and text form all depend only on y.
 */
package unnamed;

public final class VerticalToAction extends ConfigBase {
   public final float y;

   public VerticalToAction(float y) {
      super(3, false, false);
      this.y = y;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VerticalToAction)) {
         return false;
      } else {
         // Float.compare treats NaN as equal to itself and 0.0 as distinct from -0.0, which
         // matches Float.hashCode.
         return Float.compare(this.y, ((VerticalToAction)other).y) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.y);
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.appendClosing(new StringBuilder("VerticalTo(y="), this.y, ')');
   }
}
