/*
 * Shared single instance implementing ErrorType and Marker3, with no members of its own.
 */
package unnamed;

public final class EmptyCallbacks implements ErrorType, Marker3 {
   public static final EmptyCallbacks INSTANCE = new EmptyCallbacks();
}
