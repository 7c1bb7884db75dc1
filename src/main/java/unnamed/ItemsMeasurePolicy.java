/*
 * Lays out children at the rectangles returned by blocksProvider each time a measure happens.
 * Block i pairs with measurable i, so measurables needs at least as many entries as blocks. Each
 * non-null Bounds yields a Placeable measured to the floored size and an offset from the rounded
 * left and top, and these pairs go to a PlacementBlock. The layout always takes the maximum width
 * and height of the incoming constraints.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ItemsMeasurePolicy implements MeasurePolicy {

   public final Function0 blocksProvider;

   public ItemsMeasurePolicy(Function0 blocksProvider) {
      this.blocksProvider = blocksProvider;
   }

   @Override
   public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
      List blocks = (List) this.blocksProvider.invoke();
      ArrayList arrayList = null;
      if (blocks != null) {
         int capacity = blocks.size();
         arrayList = new ArrayList(capacity);
         int i = 0;
         int size = blocks.size();
         while (i < size) {
            Bounds bounds = (Bounds) blocks.get(i);
            Pair pair = null;
            // A null Bounds skips both measuring and placing that child, so later pairs stay in
            // list order but lose their index match.
            if (bounds != null) {
               // The size is floored, so a width of 12.7 measures at 12.
               Placeable placeable = ((Measurable) measurables.get(i)).measure(ConstraintsUtil.maxSize(
                     (int) (float) Math.floor(bounds.getWidth()),
                     (int) (float) Math.floor(bounds.getHeight()),
                     5));
               long offset = CoroutineUtils.packInts(MathUtil.roundToInt(bounds.left), MathUtil.roundToInt(bounds.top));
               PackedOffset packedOffset = new PackedOffset(offset);
               pair = new Pair(placeable, packedOffset);
            }
            if (pair != null) {
               arrayList.add(pair);
            }
            i++;
         }
      }
      // If the provider returns null, arrayList stays null and is passed to PlacementBlock as is.
      return MeasureScope.r(scope, ConstraintsBits.maxWidth(constraints), ConstraintsBits.maxHeight(constraints), new PlacementBlock(17, arrayList));
   }
}
