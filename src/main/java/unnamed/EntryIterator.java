/*
 * Adapts an iterator to one of four behaviours chosen by kind: keys of map entries (0), values of
 * map entries (1), nodes from a SourceNode's children (2), or entries from a persistent map walk
 * (3). The first constructor takes any source and kind. The other two fix kind 2 or 3 and build
 * the source themselves. Only kind 3 supports remove; the other kinds are read-only.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator, Iterator2 {
    public final Iterator source;
    /**
     * Any value outside 0 to 2 takes the persistent-map branches. Those branches cast source to
     * PersistentMapIterator and fail with ClassCastException for any other source.
     */
    public final int kind;

    public EntryIterator(Iterator source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public EntryIterator(ObservableMap immutableMap) {
        this.kind = 3;
        // Eight path slots, each a ChildNode holding this iterator, are filled and handed to the
        // map iterator.
        ConcurrentSegment[] persistentHashMapNodePathArr = new ConcurrentSegment[8];
        int i = 0;
        do {
            ChildNode node = new ChildNode(this);
            persistentHashMapNodePathArr[i] = node;
            i++;
        } while (i < 8);
        this.source = new PersistentMapIterator(immutableMap, persistentHashMapNodePathArr);
    }

    public EntryIterator(SourceNode source) {
        this.kind = 2;
        this.source = source.children.iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.source.hasNext();
            case 1:
                return this.source.hasNext();
            case 2:
                return this.source.hasNext();
            default:
                // Kind 3 reads the hasMore field instead of calling hasNext on the source.
                return ((PersistentMapIterator) this.source).hasMore;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                return ((Map.Entry) source.next()).getKey();
            case 1:
                return ((Map.Entry) source.next()).getValue();
            case 2:
                return (NodeItem) source.next();
            default:
                return (Map.Entry) ((PersistentMapIterator) this.source).next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                ((PersistentMapIterator) this.source).remove();
                return;
        }
    }
}
