/*
 * Static helpers that place a MeasuredPlaceable at a position relative to a parent Placeable. A
 * position is packed into a long, with x in the high 32 bits and y in the low 32 bits. Every
 * helper unpacks the requested position and the child's own offset, adds them component by
 * component, repacks them, and calls placeAt with a float and an optional layer block. The
 * mirrored variants use the receiver's layout direction and width to flip x for layouts that are
 * not Ltr.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class Placeable {
    /**
     * The receiver is not used. For example, x 5 and y 7 with a child offset of (2, 3) place the
     * child at (7, 10).
     */
    public static void placeAtIntOffset(Placeable $this$placeAtIntOffset, MeasuredPlaceable placeable, int x, int y) {
        long g = CoroutineUtils.packOffset(x, y);
        long j = placeable.offset;
        int i = OffsetConstants.DEFAULT;
        placeable.placeAt(CoroutineUtils.packOffset(((int) (g >> 32)) + ((int) (j >> 32)), ((int) (g & 4294967295L)) + ((int) (j & 4294967295L))), 0.0f, null);
    }

    /**
     * Passes 0 as the float, so this behaves like placeAtWithAlpha with alpha 0.
     */
    public static void placeAtOffset(Placeable $this$placeAtOffset, MeasuredPlaceable placement, long position) {
        placeAtWithAlpha(placement, position, 0.0f);
    }

    public static void placeAtWithAlpha(MeasuredPlaceable $this$placeAtWithAlpha, long position, float alpha) {
        long j = $this$placeAtWithAlpha.offset;
        int i = OffsetConstants.DEFAULT;
        $this$placeAtWithAlpha.placeAt(CoroutineUtils.packOffset(((int) (position >> 32)) + ((int) (j >> 32)), ((int) (position & 4294967295L)) + ((int) (j & 4294967295L))), alpha, null);
    }

    public abstract int getWidth();

    /**
     * Like placeAtWithAlpha, but it also forwards the caller's layer block, which may be null.
     */
    public static void placeAtWithLayer(MeasuredPlaceable placement, long j, float zIndex, Function1 function1) {
        long j2 = placement.offset;
        int i = OffsetConstants.DEFAULT;
        placement.placeAt(CoroutineUtils.packOffset(((int) (j >> 32)) + ((int) (j2 >> 32)), ((int) (j & 4294967295L)) + ((int) (j2 & 4294967295L))), zIndex, function1);
    }

    public abstract LayoutDirection getLayoutDirection();

    /**
     * Mirrors only when the direction is not Ltr and the receiver's width is non-zero. Then x
     * becomes receiverWidth minus childWidth minus x, y is kept, and the child's offset is added.
     * With width 100, child width 30 and x 10, the child lands at x 60 before the offset is added.
     */
    public static void placeMirrored(Placeable $this$placeMirrored, MeasuredPlaceable placeable, int x, int y) {
        long g = CoroutineUtils.packOffset(x, y);
        if ($this$placeMirrored.getLayoutDirection() != LayoutDirection.Ltr && $this$placeMirrored.getWidth() != 0) {
            int width = $this$placeMirrored.getWidth() - placeable.width;
            int i = OffsetConstants.DEFAULT;
            long g2 = CoroutineUtils.packOffset(width - ((int) (g >> 32)), (int) (g & 4294967295L));
            long j = placeable.offset;
            placeable.placeAt(CoroutineUtils.packOffset(((int) (g2 >> 32)) + ((int) (j >> 32)), ((int) (g2 & 4294967295L)) + ((int) (j & 4294967295L))), 0.0f, null);
            return;
        }
        long j2 = placeable.offset;
        int i2 = OffsetConstants.DEFAULT;
        placeable.placeAt(CoroutineUtils.packOffset(((int) (g >> 32)) + ((int) (j2 >> 32)), ((int) (g & 4294967295L)) + ((int) (j2 & 4294967295L))), 0.0f, null);
    }

    /**
     * Uses the same mirroring as placeMirrored, but always attaches DefaultLayerBlock.INSTANCE as
     * the layer block.
     */
    public static void placeMirroredWithLayer(Placeable $this$placeMirroredWithLayer, MeasuredPlaceable placeable, int x, int y) {
        int defaultFlags = LayerDefaults.DEFAULT;
        DefaultLayerBlock layerBlock = DefaultLayerBlock.INSTANCE;
        long g = CoroutineUtils.packOffset(x, y);
        if ($this$placeMirroredWithLayer.getLayoutDirection() != LayoutDirection.Ltr && $this$placeMirroredWithLayer.getWidth() != 0) {
            int width = $this$placeMirroredWithLayer.getWidth() - placeable.width;
            int i = OffsetConstants.DEFAULT;
            long g2 = CoroutineUtils.packOffset(width - ((int) (g >> 32)), (int) (g & 4294967295L));
            long j = placeable.offset;
            placeable.placeAt(CoroutineUtils.packOffset(((int) (g2 >> 32)) + ((int) (j >> 32)), ((int) (g2 & 4294967295L)) + ((int) (j & 4294967295L))), 0.0f, layerBlock);
            return;
        }
        long j2 = placeable.offset;
        int i2 = OffsetConstants.DEFAULT;
        placeable.placeAt(CoroutineUtils.packOffset(((int) (g >> 32)) + ((int) (j2 >> 32)), ((int) (g & 4294967295L)) + ((int) (j2 & 4294967295L))), 0.0f, layerBlock);
    }

    /**
     * When that bit is clear, the given function1 is forwarded as it is, even if null. The float
     * passed to placeAt is always 0.
     */
    public static void placeWithLayer(Placeable $this$placeWithLayer, MeasuredPlaceable placeable, int x, int y, Function1 function1, int mask) {
        // bit 8 of the mask means no layer block was passed
        if ((mask & 8) != 0) {
            int defaultFlags = LayerDefaults.DEFAULT;
            function1 = DefaultLayerBlock.INSTANCE;
        }
        long g = CoroutineUtils.packOffset(x, y);
        long j = placeable.offset;
        int i = OffsetConstants.DEFAULT;
        placeable.placeAt(CoroutineUtils.packOffset(((int) (g >> 32)) + ((int) (j >> 32)), ((int) (g & 4294967295L)) + ((int) (j & 4294967295L))), 0.0f, function1);
    }
}
