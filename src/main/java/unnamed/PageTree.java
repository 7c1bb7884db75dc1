/*
 * Builds a map from level number to Level objects for a multi-level tree of pages by walking each
 * index from 0 to count-1 and splitting it into a page number and an in-page offset using
 * pageConfig.layout.bits. At each level the entry is either created fresh from the layout and the
 * two seeds, or replaced by a Level built from the current entry, the seeds and a new IndexKey, so
 * the map holds at most one Level per level number. A second constructor copies every Level of
 * another tree under a new mask.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.TreeMap;

public final class PageTree implements Serializable
{
    public final transient long mask;
    public final TreeMap levels;
    
    public PageTree(final long mask) {
        this.levels = new TreeMap();
        this.mask = mask;
    }
    
    public PageTree(final PageTree pageTree, final long mask) {
        this.levels = new TreeMap();
        final Iterator iterator = pageTree.levels.keySet().iterator();
        while (iterator.hasNext()) {
            final Integer value = (Integer)iterator.next();
            this.levels.put(value, new Level((Level)pageTree.levels.get((Object)value)));
        }
        this.mask = mask;
    }
    
    public PageTree(final PageConfig pageConfig, final long count, final byte[] publicSeed, final byte[] secretSeed) {
        this.levels = new TreeMap();
        // mask keeps the low maskBits bits, e.g. maskBits 4 gives 15; being transient it is not
        // serialized and reads back as 0.
        this.mask = (1L << pageConfig.maskBits) - 1L;
        for (long index = 0L; index < count; ++index) {
            final BitLayout layout = pageConfig.layout;
            final int bits = layout.bits;
            long treeIndex = index >> bits;
            // With bits 2, index 5 splits into page 1 (5 >> 2) and offset 1 (5 & 3).
            final int leafIndex = (int)(index & (1L << bits) - 1L);
            final PageIndex pageIndex = new PageIndex(1);
            pageIndex.page = treeIndex;
            pageIndex.offset = leafIndex;
            final IndexKey indexKey = new IndexKey(pageIndex);
            final int lastLeaf = (1 << bits) - 1;
            // The last offset in a page (3 when bits is 2) leaves level 0 untouched.
            final boolean notLast = leafIndex < lastLeaf;
            final TreeMap levels = this.levels;
            if (notLast) {
                if (levels.get(0) == null || leafIndex == 0) {
                    levels.put(0, new Level(layout, publicSeed, secretSeed, indexKey));
                }
                levels.put(0, new Level((Level)this.levels.get(0), publicSeed, secretSeed, indexKey));
            }
            for (int i = 1; i < pageConfig.levelCount; ++i) {
                final long leafMask = (1L << bits) - 1L;
                final int nodeIndex = (int)(treeIndex & leafMask);
                // each level climbs one step further up the tree
                treeIndex >>= bits;
                final PageIndex levelIndex = new PageIndex(1);
                levelIndex.level = i;
                levelIndex.page = treeIndex;
                levelIndex.offset = nodeIndex;
                final IndexKey indexKey2 = new IndexKey(levelIndex);
                final TreeMap levels2 = this.levels;
                // A fresh level-i entry is made when none exists or when index is a nonzero
                // multiple of (2^bits)^(i+1), e.g. 16 for bits 2 at level 1.
                if (levels2.get(i) == null || (index != 0L && index % (long)Math.pow(1 << bits, i + 1) == 0L)) {
                    levels.put(i, new Level(layout, publicSeed, secretSeed, indexKey2));
                }
                // The entry is replaced when index+1 is a multiple of (2^bits)^i and the node is
                // not the last in its page, e.g. index 7 with bits 2 at level 1 (node 1, and 8 % 4
                // is 0).
                if (nodeIndex < lastLeaf && index != 0L && (index + 1L) % (long)Math.pow(1 << bits, i) == 0L) {
                    levels.put(i, new Level((Level)this.levels.get(i), publicSeed, secretSeed, indexKey2));
                }
            }
        }
    }
}
