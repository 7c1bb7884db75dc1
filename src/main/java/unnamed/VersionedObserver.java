/*
 * Observer wrapper that passes a value to its delegate only when the source's version g differs
 * from the last version it saw. version starts at -1, so the first value gets through unless g is
 * also -1. register subscribes the wrapper to its source.
 */
package unnamed;

public final class VersionedObserver implements we1 {
    public int version = -1;
    public final iZ0 source;
    public final we1 delegate;

    public VersionedObserver(iZ0 source, we1 delegate) {
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public final void a(Object value) {
        int lastVersion = this.version;
        int currentVersion = source.g;
        if (lastVersion != currentVersion) {
            // The version is stored before the value is forwarded, so later calls at that same
            // version are dropped.
            this.version = currentVersion;
            delegate.a(value);
        }
    }

    public final void register() {
        source.f(this);
    }
}
