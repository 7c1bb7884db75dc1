/*
 * Holds DEFAULT_MODE, which is 0; loading the class also constructs a ModeInitializer with 0.
 */
package unnamed;

public abstract class ModeConstants {
    public static final int DEFAULT_MODE = 0;

    static {
        new ModeInitializer(0);
    }
}
