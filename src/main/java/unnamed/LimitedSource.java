/*
 * Yields the same value at most limit times, then null for good: next counts calls in index and
 * sets exhausted on the first call past the limit. E.g. limit 2 gives value, value, null, null; a
 * limit of 0 or less gives null at once.
 */
package unnamed;

public final class LimitedSource {
    public int index;
    public boolean exhausted;
    public final Object value;
    public final int limit;

    public LimitedSource(int limit, Object value) {
        this.value = value;
        this.limit = limit;
    }

    public final Object next() {
        if (this.exhausted) return null;
        int current = this.index;
        if (current < this.limit) {
            this.index = current + 1;
            return this.value;
        }
        this.exhausted = true;
        return null;
    }
}
