/*
 * Single enum-like value whose instances all compare equal and share one fixed hash code. toString
 * returns UndoUnhide while the base receives undo_unhide.
 */
package unnamed;

public final class UndoUnhideType extends EnumBase {
   public static final UndoUnhideType UNDO_UNHIDE = new UndoUnhideType("undo_unhide", 25);

   public UndoUnhideType(String name, int ordinal) {
      super(name, ordinal);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      else if (!(other instanceof UndoUnhideType)) {
         return false;
      }
      else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return -1686140042;
   }

   @Override
   public final String toString() {
      return "UndoUnhide";
   }
}
