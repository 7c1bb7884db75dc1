/*
 * Holds a DEFAULT_FLAGS constant of zero, meaning that no flag bits are set.
 */
package unnamed;

public abstract class ZeroFlags extends FlagsBase {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
