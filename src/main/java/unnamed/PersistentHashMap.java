/*
 * Immutable hash map held as a BitmapNode root plus a stored size. Lookups hash the key and pass
 * it to the root with 0 as the second argument. put returns a new map around the node the root
 * produces, or this same map when the root reports no change. builder and newBuilder wrap the map
 * in an ObservableMap.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public class PersistentHashMap extends ReadOnlyMap implements PersistentMapApi {
    public static final PersistentHashMap EMPTY = new PersistentHashMap(BitmapNode.EMPTY, 0);
    public final BitmapNode root;
    public final int size;

    public PersistentHashMap(BitmapNode bitmapIndexedNode, int i) {
        super(0);
        this.root = bitmapIndexedNode;
        this.size = i;
    }

    /**
     * The views pass a mode number to MapEntrySetView or MatchGroupCollection: 0 for entries, 1
     * for keys and 2 for values.
     */
    @Override
    public final Set entryItems() {
        return new MapEntrySetView(this, 0);
    }

    @Override
    public final Set keySetView() {
        return new MapEntrySetView(this, 1);
    }

    @Override
    public final int entryCount() {
        return this.size;
    }

    @Override
    public final Collection valuesView() {
        return new MatchGroupCollection(2, this);
    }

    public ObservableMap builder() {
        return new ObservableMap(this);
    }

    @Override
    public boolean containsKey(Object obj) {
        // A null key hashes to 0 here, as it does in get and put.
        return this.root.containsKey((obj != null ? obj.hashCode() : 0), 0, obj);
    }

    @Override
    public Object get(Object obj) {
        int hashCode = obj != null ? obj.hashCode() : 0;
        return this.root.get(hashCode, 0, obj);
    }

    public final PersistentHashMap put(Object obj, MapValue value) {
        int hashCode = obj != null ? obj.hashCode() : 0;
        AlertDialogBuilder result = this.root.put(hashCode, 0, obj, value);
        // A null result from the root means the map is unchanged, so the same instance is
        // returned. Otherwise the size grows by the count the root reports.
        if (result == null) {
            return this;
        }
        return new PersistentHashMap((BitmapNode) result.value, this.size + result.count);
    }

    @Override
    public MapBuilderApi newBuilder() {
        return builder();
    }
}
