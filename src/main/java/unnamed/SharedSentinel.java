/*
 * Provides one shared ListState instance that also carries the Marker3 type.
 */
package unnamed;

public final class SharedSentinel extends ListState implements Marker3 {
    public static final SharedSentinel INSTANCE = new SharedSentinel();
}
