/*
 * A two-argument composable lambda that builds a modifier chain for a text-field screen and
 * renders its content through ItemId2.d. All state, modifiers and options are captured at
 * construction. When the changed flags masked with 11 equal 2 and the composer's B() check passes,
 * it calls P() and does nothing else. Otherwise it picks a selection modifier from the selection
 * mode and an offset. That offset comes from comparing the current selection range with the one
 * stored on selectionState by the previous invocation, which is then overwritten.
 */
package unnamed;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.ui.unit.Density;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 extends LambdaBase implements Function2 {
   public final ScreenState screenState;
   public final ScreenConfig config;
   /**
    * rangeStart and rangeEnd go into the yE0 layout step, and rangeEnd is also passed to the
    * nested ContentLambda4.
    */
   public final int rangeStart;
   public final int rangeEnd;
   public final SelectionHolder selectionState;
   public final TextFieldValue selection;
   public final FontResolver fontResolver;
   public final U71 leadingModifier;
   public final U71 paddingModifier;
   public final U71 sizeModifier;
   public final U71 clickModifier;
   public final UG contentAlignment;
   public final gf2 pagerState;
   public final boolean showHeader;
   public final boolean showFooter;
   public final Function1 onAction;
   public final ThemeColors theme;
   public final Density callbacks;

   public ScreenContentLambda2(ScreenState screenState, ScreenConfig config, int rangeStart, int rangeEnd, SelectionHolder selectionState, TextFieldValue selection, FontResolver fontResolver, U71 leadingModifier, U71 paddingModifier, U71 sizeModifier, U71 clickModifier, UG contentAlignment, gf2 pagerState, boolean showHeader, boolean showFooter, Function1 onAction, ThemeColors theme, Density callbacks) {
      super(2);
      this.screenState = screenState;
      this.config = config;
      this.rangeStart = rangeStart;
      this.rangeEnd = rangeEnd;
      this.selectionState = selectionState;
      this.selection = selection;
      this.fontResolver = fontResolver;
      this.leadingModifier = leadingModifier;
      this.paddingModifier = paddingModifier;
      this.sizeModifier = sizeModifier;
      this.clickModifier = clickModifier;
      this.contentAlignment = contentAlignment;
      this.pagerState = pagerState;
      this.showHeader = showHeader;
      this.showFooter = showFooter;
      this.onAction = onAction;
      this.theme = theme;
      this.callbacks = callbacks;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      dU composer = (dU)composerArg;
      if ((((Number)changedArg).intValue() & 11) == 2 && composer.B()) {
         composer.P();
      } else {
         ScreenState screenState = this.screenState;
         // The chain starts from R71.d, sized by the value currently read from screenState.g.
         U71 sizedModifier = androidx.compose.foundation.layout.d.e(R71.d, ((qd0)screenState.g.getValue()).d, 0.0F, 2);
         SwitchLambda3 layoutLambda = SwitchLambda3.x0;
         int rangeStart = this.rangeStart;
         int rangeEnd = this.rangeEnd;
         ScreenConfig config = this.config;
         U71 rangeModifier = xC2.o(sizedModifier, layoutLambda, new yE0(rangeStart, rangeEnd, config));
         // screenAction wraps screenState and is handed to whichever selection modifier is built
         // below.
         x1 screenAction = new x1(15, screenState);
         SelectionHolder selectionState = this.selectionState;
         Pj1 mode = (Pj1)selectionState.e.getValue();
         TextFieldValue selection = this.selection;
         long range = selection.b_2;
         int rangeConstant = Wf2.c;
         // Start offset, or the end offset if the start is unchanged since the previous selection
         int offset = (int)(range >> 32);
         long previousRange = selectionState.d;
         // Example: if the previous range packed (3, 7) and the new one packs (3, 9), the starts
         // match, so the offset becomes 9; if both halves match, Wf2.e(range) supplies it.
         if (offset == (int)(previousRange >> 32)) {
            offset = (int)(range & 4294967295L);
            if (offset == (int)(previousRange & 4294967295L)) {
               offset = Wf2.e(range);
            }
         }

         // This must come after the comparison above; storing it earlier would make both halves
         // always match the new range.
         selectionState.d = selection.b_2;
         Am text = selection.a;
         Vi2 transformed = Zo2.a(this.fontResolver, text);
         U71 selectionModifier;
         // Ordinal 0 picks Pp2 and ordinal 1 picks RI0, each with the same state, offset,
         // transformed text and action; any other ordinal throws, so a new mode value needs a case
         // here.
         switch (mode.ordinal()) {
            case 0:
               selectionModifier = new Pp2(selectionState, offset, transformed, screenAction);
               break;
            case 1:
               selectionModifier = new RI0(selectionState, offset, transformed, screenAction);
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }

         // Order matters here. The range, selection, leading and padding modifiers are applied
         // inside the second xC2.o step with config. The size and click modifiers follow, and the
         // whole chain is then wrapped with contentAlignment.
         U71 contentModifier = androidx.compose.foundation.relocation.a.a(xC2.o(ZO0.q(rangeModifier).r(selectionModifier).r(this.leadingModifier).r(this.paddingModifier), layoutLambda, new e60(6, config)).r(this.sizeModifier).r(this.clickModifier), this.contentAlignment);
         Density callbacks = this.callbacks;
         gf2 pagerState = this.pagerState;
         boolean showHeader = this.showHeader;
         boolean showFooter = this.showFooter;
         Function1 onAction = this.onAction;
         ThemeColors theme = this.theme;
         // The nested content is built by Ao2.n under a fixed key and receives the same selection,
         // pager state, flags, callback, theme, density and rangeEnd that this lambda captured.
         ItemId2.d(contentModifier, Ao2.n(composer, -363167407, new ContentLambda4(pagerState, this.screenState, showHeader, showFooter, onAction, this.selection, theme, callbacks, this.rangeEnd)), composer, 48, 0);
      }

      // Unit is returned both when the body runs and when it is skipped.
      Unit result = Unit.INSTANCE;
      return result;
   }
}
