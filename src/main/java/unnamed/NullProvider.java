/*
 * Provider whose provide method returns null on every call.
 */
package unnamed;

public final class NullProvider
implements GhostItem {
    public static final NullProvider INSTANCE = new NullProvider();

    @Override
    public final Object provide() {
        return null;
    }
}
