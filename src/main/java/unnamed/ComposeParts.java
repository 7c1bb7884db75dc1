/*
 * Two functions take a Composer and a changed bitmask. CanvasContent shows content through
 * ViewFinder.show at AnchorPosition.TopMiddle, placed by a provider built from offset.
 * EmptyStateContent sizes its modifier with dotSpacing and basePadding and draws it with
 * DotDrawer. Each function merges the per-argument bits of changed into dirty, then runs its body
 * or composer.P() depending on that result and composer.B(). Each ends by giving any RestartScope
 * from composer.v() a block that holds the same arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class ComposeParts {
   public static final float basePadding = 25;
   /**
    * 50 / 2.4142137 comes to about 20.71.
    */
   public static final float dotSpacing = (basePadding * 2.0f) / 2.4142137f;

   public static final void CanvasContent(long offset, Modifier modifier, Function2 content, Composer composer, int changed) {
      int dirty;
      composer.V(-5185995);
      // Each argument owns a 3-bit group of changed (masks 14, 112 and 896). A zero group is
      // filled with the upper or lower option chosen by a composer check, for example 4 or 2 for
      // offset.
      if ((changed & 14) == 0) {
         dirty = (composer.f(offset) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 112) == 0) {
         dirty |= composer.g(modifier) ? 32 : 16;
      }
      if ((changed & 896) == 0) {
         dirty |= composer.i(content) ? 256 : 128;
      }
      // Mask 731 keeps bit 0 and two bits of each group. The result equals 146 only when bit 0 is
      // clear and every group holds its low option (2, 16, 128) without its top bit.
      if ((dirty & 731) != 146 || !composer.B()) {
         composer.U(-1739374713);
         boolean offsetChanged = composer.f(offset);
         Object remembered = composer.K();
         // A new PopupOffsetProvider is built only when composer.f(offset) is true or composer.K()
         // returned ComposerKeys.EMPTY; otherwise the earlier one is reused.
         if (offsetChanged || remembered == ComposerKeys.EMPTY) {
            remembered = new PopupOffsetProvider(offset);
            composer.g0(remembered);
         }
         Qe1 positionProvider = (Qe1) remembered;
         composer.t(false);
         ViewFinder.show(
               positionProvider,
               AnchorPosition.TopMiddle,
               BorderUtil.composableBlock(composer, -1458480226, new SwitchLambda2(content, 0, modifier)),
               composer,
               432);
      } else {
         composer.P();
      }
      RestartScope scope = composer.v();
      if (scope != null) {
         scope.block = new CanvasContentRestarter(offset, modifier, content, changed, 0);
      }
   }

   public static final void EmptyStateContent(Modifier modifier, Composer composer, int changed) {
      int dirty;
      composer.V(694251107);
      if ((changed & 14) == 0) {
         dirty = (composer.g(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      // Mask 11 with target 2 applies the same test to the single group of modifier.
      if ((dirty & 11) != 2 || !composer.B()) {
         // Passes dotSpacing (about 20.71) and basePadding (25) with the caller's modifier.
         Modifier sizedModifier = androidx.compose.foundation.layout.d.g(modifier, dotSpacing, basePadding);
         DotDrawer drawer = DotDrawer.INSTANCE;
         K11.c(composer, androidx.compose.ui.ComposedModifierKt.composed(sizedModifier, SwitchLambda3.dotsBlock, drawer));
      } else {
         composer.P();
      }
      RestartScope scope = composer.v();
      if (scope != null) {
         scope.block = new EmptyStateRestarter(modifier, changed, 0);
      }
   }
}
