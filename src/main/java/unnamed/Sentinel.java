/*
 * Shared single Tag instance with no instance state or behaviour of its own.
 */
package unnamed;

public final class Sentinel
implements Tag {
    public static final Sentinel INSTANCE = new Sentinel();
}
