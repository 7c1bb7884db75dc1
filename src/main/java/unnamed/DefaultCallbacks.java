/*
 * Single shared object implementing both Marker and Marker3, holding no state.
 */
package unnamed;

public final class DefaultCallbacks implements Marker, Marker3 {

    public static final DefaultCallbacks INSTANCE = new DefaultCallbacks();
}
