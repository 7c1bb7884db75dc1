/*
 * A two-argument function that holds the arguments of a ViewUtils2.c call so the call can be
 * repeated with a given composer. invoke casts its first argument to dU and reads its second as a
 * Number without using that value. It then replays the stored arguments with flags adjusted, and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextLambda extends WU0 implements Function2 {
    public final String text;
    public final U71 element;
    public final ScreenConfig config;
    public final Function1 callback;
    public final int mode;
    public final boolean enabled;
    public final int primaryLimit;
    public final int secondaryLimit;
    public final int flags;
    public final int extraFlags;

   public TextLambda(String text, U71 element, ScreenConfig config, Function1 callback, int mode, boolean enabled, int primaryLimit, int secondaryLimit, int flags, int extraFlags) {
      super(2);
      this.text = text;
      this.element = element;
      this.config = config;
      this.callback = callback;
      this.mode = mode;
      this.enabled = enabled;
      this.primaryLimit = primaryLimit;
      this.secondaryLimit = secondaryLimit;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      dU composerState = (dU)composer;
      ((Number)changed).intValue();
      // Bit 0 is set in flags before RecomposeUtil.T converts them, while extraFlags is passed on
      // unchanged.
      int updatedFlags = RecomposeUtil.T(this.flags | 1);
      ViewUtils2.c(this.text, this.element, this.config, this.callback, this.mode, this.enabled, this.primaryLimit, this.secondaryLimit, composerState, updatedFlags, this.extraFlags);
      return Unit.INSTANCE;
   }
}
