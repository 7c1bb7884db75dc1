/*
 * Value type for a live-region announcement mode whose text is Polite for 0, Assertive for 1 and
 * Unknown otherwise; equality and hashing use only that integer.
 */
package unnamed;

public final class LiveRegionMode {
    public final int mode;

    /**
     * The only constructor fixes mode at 0, so every instance prints Polite and all instances are
     * equal.
     */
    public LiveRegionMode() {
        this.mode = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LiveRegionMode) {
            return this.mode == ((LiveRegionMode) obj).mode;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.mode);
    }

    @Override
    public final String toString() {
        int i = this.mode;
        return i == 0 ? "Polite" : i == 1 ? "Assertive" : "Unknown";
    }
}
