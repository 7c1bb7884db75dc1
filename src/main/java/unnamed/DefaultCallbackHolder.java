/*
 * Singleton ListState subclass, with INSTANCE created once at class initialization.
 */
package unnamed;

public final class DefaultCallbackHolder extends ListState {
    public static final DefaultCallbackHolder INSTANCE;

    static {
        INSTANCE = new DefaultCallbackHolder();
    }
}
