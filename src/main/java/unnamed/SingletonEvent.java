/*
 * Stateless EventMarker exposed as one shared INSTANCE, for callers to pass around and compare by
 * reference.
 */
package unnamed;

public final class SingletonEvent implements EventMarker {
    public static final SingletonEvent INSTANCE = new SingletonEvent();
}
