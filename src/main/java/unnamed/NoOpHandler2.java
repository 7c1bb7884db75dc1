package unnamed;

public final class NoOpHandler2 implements F3 {

   /**
    * The class holds no state, so one shared instance serves every caller.
    */
   public static final NoOpHandler2 INSTANCE = new NoOpHandler2();
}
