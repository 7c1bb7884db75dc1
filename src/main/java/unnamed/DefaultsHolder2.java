/*
 * Holds a zero constant; loading the class also fetches its class loader.
 */
package unnamed;

public abstract class DefaultsHolder2 {
    public static final int ZERO_INDEX;

    static {
        ZERO_INDEX = 0;
        DefaultsHolder2.class.getClassLoader();
    }
}
