/*
 * Immutable set base that gives Set equality and hashing by contents, and a list view built on
 * first use and kept in asListCache.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class CachedImmutableSet extends FrozenCollection implements Set {
    public transient FrozenList asListCache;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set set = (Set) object;
            // A size mismatch returns false before containsAll runs, and a ClassCastException or
            // NullPointerException raised while comparing counts as not equal.
            try {
                int size = this.size();
                if (size == set.size()) {
                    boolean containsAll = this.containsAll(set);
                    return containsAll;
                }
            }
            catch (ClassCastException | NullPointerException exception) {
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Iterator iterator = this.iterator();
        int n = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // The hash sums element hashes, with null as 0, so iteration order does not matter;
            // elements hashing to 3 and 5 give 8.
            n += next != null ? next.hashCode() : 0;
        }
        return n;
    }

    @Override
    public FrozenList asList() {
        FrozenList list = this.asListCache;
        if (list == null) {
            this.asListCache = list = this.createAsList();
        }
        return list;
    }

    public FrozenList createAsList() {
        Object[] array = this.toArray(FrozenCollection.EMPTY_ARRAY);
        ImmutableListFactory immutableListFactory = FrozenList.FACTORY;
        int n = array.length;
        // An empty set yields the shared FrozenArrayList.EMPTY; otherwise the array is wrapped
        // with its length.
        return n != 0 ? new FrozenArrayList(n, array) : FrozenArrayList.EMPTY;
    }
}
