/*
 * Turns a stored set of arguments into a two-argument function of (composer, changed value) that
 * calls one of three composable renderers, chosen by kind. The first constructor stores the slots
 * as given with a caller-chosen kind. The second constructor fixes kind 2 and puts the callback,
 * holder and source into the first, second and third slots, matching the casts in the default
 * branch. Each call ignores the incoming changed value and passes the stored default flags through
 * unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker extends LambdaBase implements Function2 {
   public final Object first;
   public final Modifier modifier;
   public final Object second;
   public final Object third;
   public final ChangeCallback content;
   public final int kind;
   public final int changedFlags;
   public final int defaultFlags;

   public ComposableInvoker(Object first, Modifier modifier, Object second, Object third, ChangeCallback content, int changedFlags, int defaultFlags, int kind) {
      super(2);
      this.kind = kind;
      this.first = first;
      this.modifier = modifier;
      this.second = second;
      this.third = third;
      this.content = content;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Slot mapping differs from the first constructor: the callback goes to first, the holder to
    * second and the source to third.
    */
   public ComposableInvoker(ValueHolder holder, Modifier modifier, ValueSource source, Function1 callback, TriFunction content, int changedFlags, int defaultFlags) {
      super(2);
      this.kind = 2;
      this.second = holder;
      this.modifier = modifier;
      this.third = source;
      this.first = callback;
      this.content = content;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Slot types depend on kind. Kind 0 expects Function1 values in first, second, third and
      // content. Kind 1 expects a ValueSource in second and a String in third. Any other kind
      // expects the layout built by the second constructor, so a mismatch fails with
      // ClassCastException.
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         // The stored changed flags get bit 0 set before RecomposeUtil.updateChangedFlags adjusts
         // them; for example, stored 6 goes in as 7.
         int changed = RecomposeUtil.updateChangedFlags(this.changedFlags | 1);
         Function1 thirdCallback = (Function1)this.third;
         Function1 contentCallback = (Function1)this.content;
         PostAdvertIntentFactory.renderPost((Function1)this.first, this.modifier, (Function1)this.second, thirdCallback, contentCallback, composer, changed, this.defaultFlags);
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         int changed = RecomposeUtil.updateChangedFlags(this.changedFlags | 1);
         String label = (String)this.third;
         TriFunction contentFunction = (TriFunction)this.content;
         CertificateChainCleaner.renderLabel(this.first, this.modifier, (ValueSource)this.second, label, contentFunction, composer, changed, this.defaultFlags);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         int changed = RecomposeUtil.updateChangedFlags(this.changedFlags | 1);
         Function1 callback = (Function1)this.first;
         TriFunction contentFunction = (TriFunction)this.content;
         CertificateChainCleaner.renderField((ValueHolder)this.second, this.modifier, (ValueSource)this.third, callback, contentFunction, composer, changed, this.defaultFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
