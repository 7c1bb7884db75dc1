/*
 * Exposes a single stateless instance, created when the class loads.
 */
package unnamed;

public final class SharedInstanceHolder3 {
    public static final SharedInstanceHolder3 INSTANCE;
    
    static {
        final SharedInstanceHolder3 instance = new SharedInstanceHolder3();
        INSTANCE = instance;
    }
}
