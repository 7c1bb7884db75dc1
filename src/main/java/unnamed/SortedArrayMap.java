/*
 * Map that keeps up to capacity entries in a list sorted by key and puts the rest in an overflow
 * TreeMap, created the first time it is needed. Lookups binary-search the list and fall back to
 * overflow. put keeps the smallest keys in the list: a key that would land past the last slot goes
 * to overflow, and a full list pushes its largest entry out to overflow. Removing an entry from
 * the list pulls the smallest overflow entry back in. Setting readOnly makes put, remove and clear
 * throw through checkMutable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SortedArrayMap extends AbstractMap {
    public static final int EMPTY_SIZE;
    /**
     * Largest number of entries sortedList may hold; a key whose sorted position is capacity or
     * later is stored in overflow.
     */
    public final int capacity;
    public List sortedList;
    public Map overflow;
    /**
     * Stays an empty map until overflowSortedMap turns overflow into a TreeMap, then holds that
     * TreeMap's descending view.
     */
    public Map descendingView;
    public boolean readOnly;
    /**
     * Created on the first entrySet call and returned again on later calls.
     */
    public volatile Rp entrySetView;

    static {
        EMPTY_SIZE = 0;
    }

    public SortedArrayMap(int capacity) {
        this.capacity = capacity;
        // Begins with empty, unmodifiable collections; putInternal swaps in an ArrayList the first
        // time an entry is added.
        sortedList = Collections.emptyList();
        overflow = Collections.emptyMap();
        descendingView = Collections.emptyMap();
    }

    /**
     * Returns the key's index in sortedList, or -(insertion point + 1) when it is absent. Example
     * with list keys 2, 5, 9: key 5 gives 1, key 7 gives -3 (insert at 2), and key 12 takes the
     * fast path and gives -(2 + 2) = -4 (insert at 3).
     */
    public final int binarySearch(Comparable key) {
        int low = 0;
        int high = sortedList.size() - 1;

        // Fast path: check last element
        if (high >= 0) {
            int cmp = key.compareTo(((x42) sortedList.get(high)).d);
            if (cmp > 0) {
                return -(high + 2);
            } else if (cmp == 0) {
                return high;
            }
        }

        while (low <= high) {
            int mid = (low + high) / 2;
            x42 entry = (x42) sortedList.get(mid);
            int cmp = key.compareTo(entry.d);
            if (cmp < 0) {
                high = mid - 1;
            } else if (cmp > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }

    public final void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        if (!sortedList.isEmpty()) {
            sortedList.clear();
        }
        if (!overflow.isEmpty()) {
            overflow.clear();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        Comparable k = (Comparable) key;
        // Overflow is consulted only when the key is absent from the list.
        return binarySearch(k) >= 0 || overflow.containsKey(k);
    }

    @Override
    public final Set entrySet() {
        if (entrySetView == null) {
            entrySetView = new Rp(2, this);
        }
        return entrySetView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Against any other kind of map, AbstractMap's entry-by-entry comparison decides.
        if (!(obj instanceof SortedArrayMap)) {
            return super.equals(obj);
        }
        SortedArrayMap other = (SortedArrayMap) obj;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        int sortedSize = sortedList.size();
        // When the two lists differ in size the entries are split differently, so the whole entry
        // sets are compared instead of position by position.
        if (sortedSize != other.sortedList.size()) {
            return entrySet().equals(other.entrySet());
        }
        for (int i = 0; i < sortedSize; i++) {
            if (!entryAt(i).equals(other.entryAt(i))) {
                return false;
            }
        }
        // Once the lists match pair by pair, the overflow maps are compared only if this map holds
        // entries beyond its list.
        if (sortedSize != size) {
            return overflow.equals(other.overflow);
        }
        return true;
    }

    @Override
    public final Object get(Object key) {
        Comparable k = (Comparable) key;
        int idx = binarySearch(k);
        if (idx >= 0) {
            return ((x42) sortedList.get(idx)).e;
        }
        return overflow.get(k);
    }

    public final Iterable overflowEntries() {
        // An empty overflow yields L11.m0 instead of its own entry set.
        return overflow.isEmpty() ? L11.m0 : overflow.entrySet();
    }

    public final Map.Entry entryAt(int index) {
        return (Map.Entry) sortedList.get(index);
    }

    /**
     * Turns the empty starting overflow into a TreeMap on first use and also sets descendingView
     * from it; once overflow is a TreeMap it is kept, even after being emptied.
     */
    public final SortedMap overflowSortedMap() {
        checkMutable();
        if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
            TreeMap map = new TreeMap();
            overflow = map;
            descendingView = ((TreeMap) overflow).descendingMap();
        }
        return (SortedMap) overflow;
    }

    @Override
    public final int hashCode() {
        int sum = 0;
        int sortedSize = sortedList.size();
        for (int i = 0; i < sortedSize; i++) {
            // Adds each list entry's hash, then adds the hash of the overflow map as a whole if it
            // has entries.
            sum += ((x42) sortedList.get(i)).hashCode();
        }
        int overflowSize = overflow.size();
        if (overflowSize > 0) {
            sum += overflow.hashCode();
        }
        return sum;
    }

    @Override
    public final Object put(Object key, Object value) {
        Comparable k = (Comparable) key;
        HashUtil.o(k);
        return putInternal(k, value);
    }

    public final Object putInternal(Comparable key, Object value) {
        checkMutable();
        int idx = binarySearch(key);
        if (idx >= 0) {
            // For an existing key the value is replaced inside its entry and the previous value
            // returned; the entry does not move between list and overflow.
            return ((x42) sortedList.get(idx)).setValue(value);
        }
        checkMutable();
        // On the first insert the empty starting list is replaced by an ArrayList whose initial
        // capacity is capacity.
        if (sortedList.isEmpty()) {
            if (sortedList instanceof ArrayList) {
                // preserve existing
            } else {
                sortedList = new ArrayList(capacity);
            }
        }
        int insertAt = -(idx + 1);
        // Example with capacity 3 and list 2, 5, 9: key 12 gives insertAt 3, so it goes straight
        // to overflow.
        if (insertAt >= capacity) {
            return overflowSortedMap().put(key, value);
        }
        // Key 4 into that full list gives insertAt 1: entry 9 moves to overflow first, then 4 is
        // inserted, leaving 2, 4, 5.
        if (sortedList.size() == capacity) {
            x42 last = (x42) sortedList.remove(capacity - 1);
            overflowSortedMap().put(last.d, last.e);
        }
        sortedList.add(insertAt, new x42(this, key, value));
        // Null signals that the key had no earlier value.
        return null;
    }

    @Override
    public final Object remove(Object key) {
        checkMutable();
        Comparable k = (Comparable) key;
        int idx = binarySearch(k);
        if (idx >= 0) {
            return removeAt(idx);
        }
        if (overflow.isEmpty()) {
            return null;
        }
        return overflow.remove(k);
    }

    public final Object removeAt(int index) {
        checkMutable();
        x42 removed = (x42) sortedList.remove(index);
        // The smallest overflow key sorts after every key left in the list, so appending it keeps
        // the list sorted; going through overflowSortedMap makes the iterator start at that
        // smallest key.
        if (!overflow.isEmpty()) {
            Iterator it = overflowSortedMap().entrySet().iterator();
            Map.Entry first = (Map.Entry) it.next();
            sortedList.add(new x42(SortedArrayMap.this, (Comparable) first.getKey(), first.getValue()));
            it.remove();
        }
        return removed.e;
    }

    @Override
    public final int size() {
        // Counts entries in both places; the same key is never stored in both the list and
        // overflow.
        return sortedList.size() + overflow.size();
    }
}
