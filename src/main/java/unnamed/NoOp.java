/*
 * A single shared instance with no members of its own that implements ManageAdvertState and
 * Marker3.
 */
package unnamed;

public final class NoOp implements ManageAdvertState, Marker3 {
   public static final NoOp INSTANCE;

   static {
      NoOp instance = new NoOp();
      INSTANCE = instance;
   }
}
