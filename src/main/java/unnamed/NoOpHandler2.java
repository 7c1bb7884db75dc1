package unnamed;

public final class NoOpHandler2 implements AccountItemKey {

   /**
    * The class holds no state, so one shared instance serves every caller.
    */
   public static final NoOpHandler2 INSTANCE = new NoOpHandler2();
}
