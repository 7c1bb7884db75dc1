/*
 * Exposes one shared lazy value built from DispatcherSet.SHARED_INIT.
 */
package unnamed;

public abstract class DispatcherHolder {
    public static final LazyValue SHARED_STATE = LazyValues.of(DispatcherSet.SHARED_INIT);
}
