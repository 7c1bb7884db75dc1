/*
 * Builds one shared WrapperAdapter at class load; its target is a requested future only when
 * Platform.isEnabled() is true, otherwise null.
 */
package unnamed;

public final class ConfigHolder2 {
    public static final WrapperAdapter defaultConfig;

    static {
        WrapperAdapter adapter = new WrapperAdapter(9, false);
        adapter.target = Platform.isEnabled() ? adapter.requestFuture() : null;
        defaultConfig = adapter;
    }
}
