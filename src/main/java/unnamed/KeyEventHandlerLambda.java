/*
 * Builds a key-handling Modifier from state captured at construction, through a three-argument
 * apply that takes a modifier, a composer and a changed value. A new KeyEventProcessor is made on
 * each apply from the fields, two composer-held objects and index. That processor's process method
 * is bound as the handler.
 */
package unnamed;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public final class KeyEventHandlerLambda extends LambdaBase implements TriFunction {
   public final ScreenState presenter;
   public final gf2 interactor;
   public final TextFieldValue repository;
   public final boolean enabled;
   public final boolean dismissOnBack;
   public final ThemeColors colors;
   public final TextHistory typography;
   public final Function1 onKeyEvent;
   public final int index;

   /**
    * Arguments are stored unchanged. The TextFieldValue goes into repository and the LambdaInvoker
    * into onKeyEvent.
    */
   public KeyEventHandlerLambda(ScreenState screenState, gf2 interactor, TextFieldValue selectionRange, boolean enabled, boolean dismissOnBack, ThemeColors themeColors, TextHistory textHistory, LambdaInvoker lambdaInvoker, int index) {
      super(3);
      this.presenter = screenState;
      this.interactor = interactor;
      this.repository = selectionRange;
      this.enabled = enabled;
      this.dismissOnBack = dismissOnBack;
      this.colors = themeColors;
      this.typography = textHistory;
      this.onKeyEvent = lambdaInvoker;
      this.index = index;
   }

   @Override
   public final Object apply(Object modifierArg, Object composerArg, Object changedArg) {
      Modifier modifier = (Modifier) modifierArg;
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      composer.U(2057323757);
      composer.U(-492369756);
      // The value from composer.K() is reused unless it equals ComposerKeys.EMPTY. Only in that
      // case is a new KeySelectionState made and passed to composer.g0.
      Object selectionValue = composer.K();
      if (selectionValue == ComposerKeys.EMPTY) {
         selectionValue = new KeySelectionState();
         composer.g0(selectionValue);
      }
      composer.t(false);
      KeySelectionState selectionState = (KeySelectionState) selectionValue;
      composer.U(-492369756);
      // Same rule for the KeyCombiner. Each composer.U call is matched by a composer.t(false)
      // call, and their order must be kept.
      Object combinerValue = composer.K();
      if (combinerValue == ComposerKeys.EMPTY) {
         combinerValue = new KeyCombiner();
         composer.g0(combinerValue);
      }
      composer.t(false);
      // A fresh processor is built on every apply, but it receives the same selectionState and
      // combiner instances held by the composer.
      KeyEventProcessor processor = new KeyEventProcessor(
            this.presenter, this.interactor, this.repository, this.enabled, this.dismissOnBack, selectionState, this.colors, this.typography, (KeyCombiner) combinerValue, this.onKeyEvent, this.index);
      // Binds processor.process as a method reference that takes a KeyEvent and returns a boolean.
      MethodReferenceAdapter reference = new MethodReferenceAdapter(1, processor, KeyEventProcessor.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 9);
      Modifier keyModifier = androidx.compose.ui.input.key.a.a(EmptyModifier.INSTANCE, reference);
      // This closes the composer.U(2057323757) call opened at the start.
      composer.t(false);
      return keyModifier;
   }
}
