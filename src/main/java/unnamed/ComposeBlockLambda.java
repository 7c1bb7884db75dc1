/*
 * Two-argument callback taking a Composer and a change value, in which classId picks the target
 * type and the composable call made on target. For every classId other than 4, changed is treated
 * as change flags: bit 0 is forced on, the result goes through ComposeUtils.updateChangedFlags and
 * is handed to the target's call. For classId 4, changed holds an item index into a lazy list's
 * interval list instead.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.gms.maps.MapView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ComposeBlockLambda extends Lambda implements Function2 {
   public final int classId;
   public final Object target;
   public final int changed;

   public ComposeBlockLambda(int changed, int classId, Object target) {
      super(2);
      this.classId = classId;
      this.target = target;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Unit unit = Unit.INSTANCE;
      // Any classId outside 0 to 5 falls to the default branch, which needs target to be an
      // AbstractComposeView; a target of the wrong type fails with ClassCastException when
      // invoked.
      switch (classId) {
         case 0: {
            // In this and most branches the second argument is only unboxed, never used, but the
            // cast still rejects a value that is not a Number.
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
            ((ComposeView)this.target).Content(composer, flags);
            return unit;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
            CoreTextFieldKt.TextFieldCursorHandle((TextFieldSelectionManager)this.target, composer, flags);
            return unit;
         }
         case 2: {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
            AppUtils.renderMap((MapView)this.target, composer, flags);
            return unit;
         }
         case 3: {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
            ((ObservedState)this.target).observeState(flags, composer);
            return unit;
         }
         case 4: {
            Composer composer = (Composer)composerArg;
            // The change value is masked with 11 (binary 1011). For example, a value of 2 gives 2
            // and lets a skipping composer jump past the group, while 3 gives 3 and renders the
            // item.
            if ((((Number)changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               IndexedCollection collection = (IndexedCollection)this.target;
               IntervalList intervals = collection.content.getIntervals();
               // Finds the interval holding the index and converts it to an index local to that
               // interval. For example, index 12 in an interval starting at 10 becomes 2.
               int index = this.changed;
               IntervalList.Interval group = intervals.get(index);
               int localIndex = index - group.getStartIndex();
               Function4 renderer = ((LazyListInterval)group.getValue()).getItem();
               Integer boxedIndex = localIndex;
               // The item renderer gets change flags of 0, so this caller passes it no change
               // information.
               int zero = 0;
               Integer boxedZero = zero;
               renderer.invoke(collection.scope, boxedIndex, composer, boxedZero);
            }
            return unit;
         }
         case 5: {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
            ((Function2)this.target).invoke(composer, flags);
            return unit;
         }
         default: {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
            ((AbstractComposeView)this.target).Content(composer, flags);
            return unit;
         }
      }
   }
}
