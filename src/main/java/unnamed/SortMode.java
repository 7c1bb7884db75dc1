/*
 * A single enum-like constant for sorting, created with the name "sort" and ordinal 7.
 */
package unnamed;

public final class SortMode extends EnumBase {
   public static final SortMode SORT = new SortMode("sort", 7);

   /**
    * Any SortMode equals any other, which keeps equals consistent with the constant hashCode.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (!(other instanceof SortMode)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      return 1376445111;
   }

   @Override
   public final String toString() {
      // Returns the capitalised label, not the name given to the constructor.
      return "Sort";
   }

   public SortMode(String name, int ordinal) {
      super(name, ordinal);
   }
}
