/*
 * Fixed-size read-only list view over a backing array, reporting its size as the given length and
 * itself as a partial view.
 */
package unnamed;

import java.util.Objects;

public final class InterleavedList extends ImmutableListBase {

    public InterleavedList(Object[] array, int offset, int length) {
        this.array = array;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // The index is checked only against length, not the array size, so callers must ensure
        // offset + 2 * (length - 1) is a valid slot. Example: offset 1 and index 3 read slot 7.
        IndexChecks.checkIndex(index, this.length);
        // elements sit at every second slot starting from offset
        Object element = this.array[index + index + this.offset];
        // A null slot throws NullPointerException instead of being returned.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    public final transient Object[] array;
    public final transient int offset;
    public final transient int length;
}
