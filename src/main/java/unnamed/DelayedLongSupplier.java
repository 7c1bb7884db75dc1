/*
 * Adapts a PagerState to LongSupplier: each getAsLong call asks the state to resolve using the
 * fixed flag, so the value is computed at call time.
 */
package unnamed;

public final class DelayedLongSupplier
implements LongSupplier {
    public final PagerState source;
    public final boolean flag;

    public DelayedLongSupplier(PagerState pagerState, boolean flag) {
        this.source = pagerState;
        this.flag = flag;
    }

    @Override
    public final long getAsLong() {
        return this.source.resolve(this.flag);
    }
}
