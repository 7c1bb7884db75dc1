/*
 * A single three-argument function type whose behaviour is fixed by the kind chosen at
 * construction, so one class serves as many Compose lambdas. Those lambdas are modifier factories,
 * measure policies, intrinsic-size queries, weighted row measurement, content wrappers and an
 * animation-spec chooser. Each apply call switches on kind and casts its three untyped arguments
 * to the types that branch expects, so arguments of the wrong shape fail with ClassCastException.
 * The composable branches open and close replaceable groups on the given Composer in matched
 * pairs, and use its remembered slot to cache objects across recompositions. The shared static
 * instances cover kinds 0 to 19; kinds 20 and up need the public constructor.
 */
package unnamed;

import java.util.List;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatch extends LambdaBase implements TriFunction {
   public static final ComposeDispatch drawOffsetModifier = new ComposeDispatch(3, 0);
   public static final ComposeDispatch rowBoundsLayout = new ComposeDispatch(3, 1);
   public static final ComposeDispatch rowOffsetLayout = new ComposeDispatch(3, 2);
   public static final ComposeDispatch columnBoundsLayout = new ComposeDispatch(3, 3);
   public static final ComposeDispatch columnOffsetLayout = new ComposeDispatch(3, 4);
   public static final ComposeDispatch spanStartLayout = new ComposeDispatch(3, 5);
   public static final ComposeDispatch spanEndLayout = new ComposeDispatch(3, 6);
   public static final ComposeDispatch spanStartOffsetLayout = new ComposeDispatch(3, 7);
   public static final ComposeDispatch gridRowLayout = new ComposeDispatch(3, 8);
   public static final ComposeDispatch gridRowOffsetLayout = new ComposeDispatch(3, 9);
   public static final ComposeDispatch gridColumnLayout = new ComposeDispatch(3, 10);
   public static final ComposeDispatch gridColumnOffsetLayout = new ComposeDispatch(3, 11);
   public static final ComposeDispatch flowRowLayout = new ComposeDispatch(3, 12);
   public static final ComposeDispatch flowRowOffsetLayout = new ComposeDispatch(3, 13);
   public static final ComposeDispatch flowColumnLayout = new ComposeDispatch(3, 14);
   public static final ComposeDispatch flowColumnOffsetLayout = new ComposeDispatch(3, 15);
   public static final ComposeDispatch stackLayout = new ComposeDispatch(3, 16);
   public static final ComposeDispatch stackOffsetLayout = new ComposeDispatch(3, 17);
   public static final ComposeDispatch boxLayout = new ComposeDispatch(3, 18);
   public static final ComposeDispatch boxOffsetLayout = new ComposeDispatch(3, 19);
   /**
    * Selects the branch taken in apply; it is fixed at construction, and every shared instance
    * passes arity 3 to LambdaBase.
    */
   public final int kind;

   public ComposeDispatch(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   @Override
   public final Object apply(Object first, Object second, Object third) {
      // Sentinel compared against rememberedValue to detect a slot that has never been written;
      // the caching branches use it.
      EmptyMarker emptyMarker = ComposerKeys.emptyMarker;
      switch(this.kind) {
      case 0: {
         Modifier modifier = (Modifier)first;
         Composer composer = (Composer)second;
         ((Number)third).intValue();
         // The outer group must be closed by the matching endReplaceableGroup before returning;
         // the inner group wraps only the remember step.
         composer.startReplaceableGroup(-2126899193);
         long color = ((LongValueHolder)composer.consume(LocalLongValue.INSTANCE)).value;
         ShapeHolder base = ShapeHolder.RECTANGLE;
         composer.startReplaceableGroup(-1739374137);
         boolean changed = composer.changed(color);
         Object remembered = composer.rememberedValue();
         // The draw block is rebuilt only when the colour changed or the slot is empty; otherwise
         // the same BlurColorLambda instance is reused.
         if (changed || remembered == emptyMarker) {
            remembered = new BlurColorLambda(color, 0);
            composer.updateRememberedValue(remembered);
         }

         Function1 drawBlock = (Function1)remembered;
         composer.endReplaceableGroup(false);
         // The drawing modifier is chained after the incoming one, so earlier modifiers keep their
         // order.
         Modifier result = modifier.then(androidx.compose.ui.draw.a.b(base, drawBlock));
         composer.endReplaceableGroup(false);
         return result;
      }
      case 1: {
         MeasureScope scope = (MeasureScope)first;
         Placeable placeable = ((GoogleMapApi)second).measure(((Constraints)third).value);
         // Padding is twice SpacingDefaults.spacing, rounded to whole pixels; if that comes to 16,
         // a 100x40 child reports a 84x24 layout.
         int padding = scope.roundToPx(SpacingDefaults.spacing * 2);
         int width = placeable.getWidth() - padding;
         // Clamped at zero, so a child smaller than the padding never yields a negative layout
         // size.
         if (width < 0) {
            width = 0;
         }

         int height = placeable.getHeight() - padding;
         if (height < 0) {
            height = 0;
         }

         return MeasureScope.layout(scope, width, height, new PlacementLambda(padding, 0, placeable));
      }
      case 2: {
         MeasureScope scope = (MeasureScope)first;
         Placeable placeable = ((GoogleMapApi)second).measure(((Constraints)third).value);
         int padding = scope.roundToPx(SpacingDefaults.spacing * 2);
         // Opposite of kind 1: the layout grows by the padding on each axis instead of shrinking,
         // and PlacementLambda variant 1 positions the child.
         return MeasureScope.layout(scope, placeable.width + padding, placeable.height + padding, new PlacementLambda(padding, 1, placeable));
      }
      case 3: {
         ContentHolder content = (ContentHolder)first;
         Composer composer = (Composer)second;
         // Mask 17 keeps bits 0 and 4; the group is skipped only when bit 4 is set, bit 0 is clear
         // and the composer can skip. Otherwise nothing is emitted.
         if ((((Number)third).intValue() & 17) == 16 && composer.skipping()) {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 4: {
         Function2 content = (Function2)first;
         Composer composer = (Composer)second;
         int flags = ((Number)third).intValue();
         // When the caller gave no change state for content (bits 1 to 3 clear), it is derived
         // here: 4 if the lambda instance differs from the last composition, 2 if it is the same.
         if ((flags & 14) == 0) {
            int changedBit;
            if (composer.changedInstance(content)) {
               changedBit = 4;
            } else {
               changedBit = 2;
            }

            flags |= changedBit;
         }

         // Mask 91 tests bits 0, 1, 3, 4 and 6 against 18. For example, incoming 16 with an
         // unchanged lambda becomes 18 and may skip, while incoming 0 becomes 2 and always invokes
         // content.
         if ((flags & 91) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
         } else {
            // Only the content parameter's bits are forwarded to the lambda.
            content.invoke(composer, flags & 14);
         }

         return Unit.INSTANCE;
      }
      case 5: {
         Function2 content = (Function2)first;
         Composer composer = (Composer)second;
         int flags = ((Number)third).intValue();
         // Same derive-then-skip logic as kind 4, applied to the same argument shapes.
         if ((flags & 14) == 0) {
            int changedBit;
            if (composer.changedInstance(content)) {
               changedBit = 4;
            } else {
               changedBit = 2;
            }

            flags |= changedBit;
         }

         if ((flags & 91) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
         } else {
            content.invoke(composer, flags & 14);
         }

         return Unit.INSTANCE;
      }
      case 6: {
         DismissEffect effect = (DismissEffect)first;
         Composer composer = (Composer)second;
         int flags = ((Number)third).intValue();
         // Uses mask 6 and composer.changed instead of changedInstance to fill in the change state
         // of the effect.
         if ((flags & 6) == 0) {
            int changedBit;
            if (composer.changed(effect)) {
               changedBit = 4;
            } else {
               changedBit = 2;
            }

            flags |= changedBit;
         }

         // Mask 19 tests bits 0, 1 and 4; for example, incoming 16 with an unchanged effect
         // becomes 18 and may skip, and otherwise the sheet is shown.
         if ((flags & 19) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
         } else {
            ModalSheetHelper.show(effect, null, false, null, 0L, 0L, 0L, 0L, 0L, composer, flags & 14, 510);
         }

         return Unit.INSTANCE;
      }
      case 7: {
         // For the intrinsic queries, the second argument is only converted to confirm it is a
         // Number; the third argument is passed straight to the measurable.
         GoogleMapApi measurable = (GoogleMapApi)first;
         ((Number)second).intValue();
         return measurable.minIntrinsicWidth(((Number)third).intValue());
      }
      case 8: {
         GoogleMapApi measurable = (GoogleMapApi)first;
         ((Number)second).intValue();
         return measurable.maxIntrinsicWidth(((Number)third).intValue());
      }
      case 9: {
         GoogleMapApi measurable = (GoogleMapApi)first;
         ((Number)second).intValue();
         return measurable.minIntrinsicHeight(((Number)third).intValue());
      }
      case 10: {
         List measurables = (List)first;
         int crossSize = ((Number)second).intValue();
         int mainSize = ((Number)third).intValue();
         // Kinds 10 to 17 differ only in their pair of MapOperation values and the two trailing
         // ints. Kinds 10 to 13 pass 1 as the first of these ints and kinds 14 to 17 pass 2, while
         // the second alternates between 2 and 1.
         return AppUtils.measureWeightedRow(measurables, MapOperation.operationZero, MapOperation.operationOne, crossSize, mainSize, 1, 2);
      }
      case 11: {
         List measurables = (List)first;
         int crossSize = ((Number)second).intValue();
         int mainSize = ((Number)third).intValue();
         return AppUtils.measureWeightedRow(measurables, MapOperation.operationTwo, MapOperation.operationThree, crossSize, mainSize, 1, 1);
      }
      case 12: {
         List measurables = (List)first;
         int crossSize = ((Number)second).intValue();
         int mainSize = ((Number)third).intValue();
         return AppUtils.measureWeightedRow(measurables, MapOperation.operationFour, MapOperation.operationFive, crossSize, mainSize, 1, 2);
      }
      case 13: {
         List measurables = (List)first;
         int crossSize = ((Number)second).intValue();
         int mainSize = ((Number)third).intValue();
         return AppUtils.measureWeightedRow(measurables, MapOperation.operationSix, MapOperation.operationSeven, crossSize, mainSize, 1, 1);
      }
      case 14: {
         List measurables = (List)first;
         int crossSize = ((Number)second).intValue();
         int mainSize = ((Number)third).intValue();
         return AppUtils.measureWeightedRow(measurables, MapOperation.operationEight, MapOperation.operationNine, crossSize, mainSize, 2, 2);
      }
      case 15: {
         List measurables = (List)first;
         int crossSize = ((Number)second).intValue();
         int mainSize = ((Number)third).intValue();
         return AppUtils.measureWeightedRow(measurables, MapOperation.operationTen, MapOperation.operationEleven, crossSize, mainSize, 2, 1);
      }
      case 16: {
         List measurables = (List)first;
         int crossSize = ((Number)second).intValue();
         int mainSize = ((Number)third).intValue();
         return AppUtils.measureWeightedRow(measurables, MapOperation.operationTwelve, MapOperation.operationThirteen, crossSize, mainSize, 2, 2);
      }
      case 17: {
         List measurables = (List)first;
         int crossSize = ((Number)second).intValue();
         int mainSize = ((Number)third).intValue();
         return AppUtils.measureWeightedRow(measurables, MapOperation.operationFourteen, MapOperation.operationFifteen, crossSize, mainSize, 2, 1);
      }
      case 18: {
         MeasureScope scope = (MeasureScope)first;
         GoogleMapApi measurable = (GoogleMapApi)second;
         long constraints = ((Constraints)third).value;
         // The child is measured with the constraints offset by totalPadding through
         // DrawableUtils.offset. The reported height is then reduced by the same amount without
         // clamping; for example, padding 8 gives a total of 16, so a 100 px tall child reports
         // 84.
         int padding = scope.roundToPx(SizeTokens.medium);
         int totalPadding = padding * 2;
         Placeable placeable = measurable.measure(DrawableUtils.offset(constraints, 0, totalPadding));
         int height = placeable.height - totalPadding;
         // Width is kept as measured, and PlacementLambda variant 2 receives the single-side
         // padding.
         return MeasureScope.layout(scope, placeable.width, height, new PlacementLambda(padding, 2, placeable));
      }
      case 19: {
         ObjectPair segment = (ObjectPair)first;
         Composer composer = (Composer)second;
         ((Number)third).intValue();
         composer.startReplaceableGroup(-1635067817);
         FocusState focused = FocusState.Focused;
         FocusState unfocusedEmpty = FocusState.UnfocusedEmpty;
         Object spec;
         // Transitions are checked in this order. Focused to UnfocusedEmpty gets
         // ViewUtils2.tween(67, 2, standard). UnfocusedEmpty to Focused, or UnfocusedNotEmpty to
         // UnfocusedEmpty, gets TweenSpec(83, 67, standard). Any other pair falls through to a
         // spring.
         if (segment.isTransitioning(focused, unfocusedEmpty)) {
            spec = ViewUtils2.tween(67, 2, Easing.standard);
         } else if (!segment.isTransitioning(unfocusedEmpty, focused) && !segment.isTransitioning(FocusState.UnfocusedNotEmpty, unfocusedEmpty)) {
            spec = ViewUtils2.spring(0.0F, null, 7);
         } else {
            EasingCurve easing = Easing.standard;
            spec = new TweenSpec(83, 67, easing);
         }

         // The group is closed on every path, since each branch only assigns spec.
         composer.endReplaceableGroup(false);
         return spec;
      }
      case 20: {
         Modifier modifier = (Modifier)first;
         Composer composer = (Composer)second;
         ((Number)third).intValue();
         composer.startReplaceableGroup(359872873);
         WeakHashMap cache = WindowInsetsHolder.cache;
         // Insets are read from the current composition. The cached PaddingModifier is rebuilt
         // when composer.changed reports different insets or when the slot is still empty.
         WindowInsetsHolder insets = FlagResolver.current(composer);
         composer.startReplaceableGroup(1157296644);
         boolean changed = composer.changed(insets);
         Object remembered = composer.rememberedValue();
         if (changed || remembered == emptyMarker) {
            // Kind 20 takes the left inset, kind 21 the top and the default branch the right;
            // otherwise the three branches are identical.
            remembered = new PaddingModifier(insets.left);
            composer.updateRememberedValue(remembered);
         }

         composer.endReplaceableGroup(false);
         PaddingModifier padding = (PaddingModifier)remembered;
         composer.endReplaceableGroup(false);
         return padding;
      }
      case 21: {
         Modifier modifier = (Modifier)first;
         Composer composer = (Composer)second;
         ((Number)third).intValue();
         composer.startReplaceableGroup(359872873);
         WeakHashMap cache = WindowInsetsHolder.cache;
         WindowInsetsHolder insets = FlagResolver.current(composer);
         composer.startReplaceableGroup(1157296644);
         boolean changed = composer.changed(insets);
         Object remembered = composer.rememberedValue();
         if (changed || remembered == emptyMarker) {
            remembered = new PaddingModifier(insets.top);
            composer.updateRememberedValue(remembered);
         }

         composer.endReplaceableGroup(false);
         PaddingModifier padding = (PaddingModifier)remembered;
         composer.endReplaceableGroup(false);
         return padding;
      }
      default: {
         Modifier modifier = (Modifier)first;
         Composer composer = (Composer)second;
         ((Number)third).intValue();
         composer.startReplaceableGroup(359872873);
         WeakHashMap cache = WindowInsetsHolder.cache;
         WindowInsetsHolder insets = FlagResolver.current(composer);
         composer.startReplaceableGroup(1157296644);
         boolean changed = composer.changed(insets);
         Object remembered = composer.rememberedValue();
         if (changed || remembered == emptyMarker) {
            remembered = new PaddingModifier(insets.right);
            composer.updateRememberedValue(remembered);
         }

         composer.endReplaceableGroup(false);
         PaddingModifier padding = (PaddingModifier)remembered;
         composer.endReplaceableGroup(false);
         return padding;
      }
      }
   }
}
