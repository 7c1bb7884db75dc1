/*
 * Immutable value describing a circular progress indicator by color, stroke width, size and two
 * centering flags, with value equality over all five fields. getKey and getPayload both return
 * null, so items carry no key or payload of their own.
 */
package unnamed;

public final class CircularProgressItem implements GhostItem, GroupItem2 {
   public final int color;
   public final float strokeWidth;
   public final float size;
   public final boolean center;
   public final boolean centerHorizontally;

   // Bits 8 and 16 of the mask make center and centerHorizontally default to false.
   public CircularProgressItem(int color, float strokeWidth, float size, boolean center, boolean centerHorizontally, int mask) {
      // For example mask 0x18 sets both fields false whatever was passed, while mask 0 keeps both
      // arguments as given.
      boolean centerValue = (mask & 8) != 0 ? false : center;
      boolean centerHorizontallyValue = (mask & 0x10) != 0 ? false : centerHorizontally;
      this.color = color;
      this.strokeWidth = strokeWidth;
      this.size = size;
      this.center = centerValue;
      this.centerHorizontally = centerHorizontallyValue;
   }

   @Override
   public final Object getKey() {
      return null;
   }

   @Override
   public final Object getPayload() {
      return null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      else if (!(other instanceof CircularProgressItem)) {
         return false;
      }
      else {
         CircularProgressItem item = (CircularProgressItem)other;
         if (this.color != item.color) {
            return false;
         }
         else if (Float.compare(this.strokeWidth, item.strokeWidth) != 0) {
            return false;
         }
         else if (Float.compare(this.size, item.size) != 0) {
            return false;
         }
         else if (this.center != item.center) {
            return false;
         }
         else {
            return this.centerHorizontally == item.centerHorizontally;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Feeds color, strokeWidth, size and center through helper steps that are each given 31,
      // then adds the hash of centerHorizontally, so every field that equals compares takes part
      // in the hash.
      int hash = StringUtils2.addBooleanHash(
         Hashing.mixFloat(Hashing.mixFloat(Integer.hashCode(this.color) * 31, this.strokeWidth, 31), this.size, 31),
         31,
         this.center
      );
      return Boolean.hashCode(this.centerHorizontally) + hash;
   }

   @Override
   public final String toString() {
      // Output reads CircularProgressItem(color=..., strokeWidth=..., size=..., center=...,
      // centerHorizontally=...), with the helper appending the last flag and the closing
      // parenthesis.
      return StringUtils2.appendAndClose(
         new StringBuilder("CircularProgressItem(color=")
            .append(this.color)
            .append(", strokeWidth=")
            .append(this.strokeWidth)
            .append(", size=")
            .append(this.size)
            .append(", center=")
            .append(this.center)
            .append(", centerHorizontally="),
         this.centerHorizontally,
         ")"
      );
   }
}
