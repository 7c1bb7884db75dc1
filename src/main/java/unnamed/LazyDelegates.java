/*
 * Holds three lazy values created with LazyMode.NONE, each from its own provider: global, session
 * and window.
 */
package unnamed;

public final class LazyDelegates {
    public static final LazyValue lazyX = LazyFactory.create(LazyMode.NONE, LazyProvider.GLOBAL_INSTANCE);
    public static final LazyValue lazyY = LazyFactory.create(LazyMode.NONE, LazyProvider.SESSION_INSTANCE);
    public static final LazyValue lazyW = LazyFactory.create(LazyMode.NONE, LazyProvider.WINDOW_INSTANCE);
}
