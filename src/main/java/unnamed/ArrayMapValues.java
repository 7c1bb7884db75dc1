/*
 * Exposes the values of a SimpleArrayMap-backed map as a live Collection. Reads and removals go
 * straight to the map's index-based storage, so changes through this view change the map, and the
 * view sees later map changes. Adding is unsupported. Iteration is delegated to
 * MultiSourceIterator over the same map.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ArrayMapValues implements Collection {
    /**
     * The backing map. This view keeps no state of its own.
     */
    public final ArrayBackedMap map;

    public ArrayMapValues(ArrayBackedMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object object) {
        return this.map.indexOf(object) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        for(Object object: collection) {
            if(!this.contains(object)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MultiSourceIterator(this.map, 1);
    }

    @Override
    public final boolean remove(Object object) {
        SimpleArrayMap simpleArrayMap = this.map;
        int index = simpleArrayMap.indexOf(object);
        if(index >= 0) {
            simpleArrayMap.removeAt(index);
            return true;
        }

        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        SimpleArrayMap simpleArrayMap = this.map;
        int size = simpleArrayMap.size;
        boolean changed = false;
        // After removeAt, the next entry shifts into the current slot, so index and the cached
        // size both step back and that slot is checked again. Example: values [a, b, c] with
        // collection {a, b} removes a at 0, then removes b at 0 again, and stops with size 1.
        for(int index = 0; index < size; ++index) {
            if(collection.contains(simpleArrayMap.valueAt(index))) {
                simpleArrayMap.removeAt(index);
                --index;
                --size;
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        SimpleArrayMap simpleArrayMap = this.map;
        int size = simpleArrayMap.size;
        boolean changed = false;
        // Uses the same shifting walk as removeAll with the test inverted. It returns true if
        // anything was removed, and an empty collection removes every entry.
        for(int index = 0; index < size; ++index) {
            if(!collection.contains(simpleArrayMap.valueAt(index))) {
                simpleArrayMap.removeAt(index);
                --index;
                --size;
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final Object[] toArray() {
        SimpleArrayMap simpleArrayMap = this.map;
        int size = simpleArrayMap.size;
        // Values are copied in storage index order into a new array that later map changes do not
        // affect.
        Object[] values = new Object[size];
        for(int index = 0; index < size; ++index) {
            values[index] = simpleArrayMap.valueAt(index);
        }

        return values;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        SimpleArrayMap simpleArrayMap = this.map;
        int size = simpleArrayMap.size;
        // Follows the Collection.toArray contract: a too-small array is replaced by a new one of
        // the same component type and exact size, and a larger one gets null right after the last
        // value.
        if(array.length < size) {
            array = (Object[])Array.newInstance(array.getClass().getComponentType(), size);
        }

        for(int index = 0; index < size; ++index) {
            array[index] = simpleArrayMap.valueAt(index);
        }

        if(array.length > size) {
            array[size] = null;
        }

        return array;
    }
}
