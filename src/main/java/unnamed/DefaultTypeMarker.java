/*
 * Shared single instance implementing TypeMarker, with no state or methods.
 */
package unnamed;

public final class DefaultTypeMarker implements TypeMarker {
   public static final DefaultTypeMarker INSTANCE = new DefaultTypeMarker();
}
