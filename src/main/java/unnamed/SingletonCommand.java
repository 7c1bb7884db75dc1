/*
 * Stateless CommandMarker exposed as one shared INSTANCE, for callers to pass around and compare
 * by reference.
 */
package unnamed;

public final class SingletonCommand implements CommandMarker {
    public static final SingletonCommand INSTANCE = new SingletonCommand();
}
