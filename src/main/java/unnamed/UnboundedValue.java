/*
 * Singleton AppContext subclass, with INSTANCE created once at class initialization.
 */
package unnamed;

public final class UnboundedValue extends AppContext {
    public static final UnboundedValue INSTANCE;

    static {
        INSTANCE = new UnboundedValue();
    }
}
