/*
 * Returns one of two shared iterators chosen by kind: 0 gives EmptyIterators.INSTANCE, any other
 * value gives AgeRanges.ITERATOR, and the same object is returned on every call.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    public final int kind;

    public EmptyIterable(int i) {
        this.kind = i;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return EmptyIterators.INSTANCE;
            default:
                return AgeRanges.ITERATOR;
        }
    }
}
