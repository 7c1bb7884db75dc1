/*
 * Yields string tokens from two iterators in turn, draining the first before touching the second.
 * Elements of the first must be Integers, which become tokens through their decimal text. Elements
 * of the second must be Strings.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConcatIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    public ConcatIterator(Iterator f, Iterator s) {
        this.first = f;
        this.second = s;
    }

    @Override
    public final boolean hasNext() {
        return this.first.hasNext() || this.second.hasNext();
    }

    @Override
    public final Object next() {
        Iterator iterator = this.first;
        if (iterator.hasNext()) {
            return new StringToken(((Integer) iterator.next()).toString());
        }
        Iterator iterator2 = this.second;
        if (iterator2.hasNext()) {
            return new StringToken((String) iterator2.next());
        }
        throw new NoSuchElementException();
    }
}
