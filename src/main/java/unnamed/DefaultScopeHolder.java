/*
 * Singleton Action subclass, with INSTANCE created once at class initialization.
 */
package unnamed;

public final class DefaultScopeHolder extends Action {
    public static final DefaultScopeHolder INSTANCE;

    static {
        INSTANCE = new DefaultScopeHolder();
    }
}
