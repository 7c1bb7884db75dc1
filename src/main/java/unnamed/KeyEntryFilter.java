/*
 * Matches only the key held by entry, compared by reference; getValueFor returns that entry's
 * value and throws IllegalStateException for any other key.
 */
package unnamed;

public final class KeyEntryFilter extends MapViews {
    public KeyEntry entry;

    public KeyEntryFilter(int i) {
        super(i);
    }

    @Override
    public final boolean matchesKey(KeyRef ref) {
        return ref == this.entry.getKey();
    }

    @Override
    public final Object getValueFor(KeyRef ref) {
        if (ref != this.entry.getKey()) {
            throw new IllegalStateException("Check failed.".toString());
        }
        return this.entry.getValue();
    }
}
