/*
 * Holds defaults built once when the class loads: an UnspecifiedSize of NaN by NaN, a SpringSpec
 * made from two SwitchFunction constants, and a size from SizeUtils.dpSize(0.01F, 0.01F).
 */
package unnamed;

public abstract class DefaultConstants {
   public static final UnspecifiedSize UNSPECIFIED_SIZE = new UnspecifiedSize(Float.NaN, Float.NaN);
   public static final SpringSpec DEFAULT_SPRING;
   public static final long DEFAULT_SIZE;
   public static final SizeConstraints DEFAULT_CONSTRAINTS;

   static {
      SwitchFunction first = SwitchFunction.FUNC_14;
      SwitchFunction second = SwitchFunction.FUNC_15;
      SpringSpec defaultSpec = SpringSpecs.DEFAULT;
      DEFAULT_SPRING = new SpringSpec(first, second);
      DEFAULT_SIZE = SizeUtils.dpSize(0.01F, 0.01F);
      // DEFAULT_SIZE must already be assigned here, since the constraints wrap it in a Duration.
      DEFAULT_CONSTRAINTS = new SizeConstraints(new Duration(DEFAULT_SIZE));
   }
}
