/*
 * Stateless singleton implementing HandlerMarker and Marker3 and declaring no methods of its own.
 */
package unnamed;

public final class NoOpHandler implements HandlerMarker, Marker3 {
  /** Singleton. */
  public static final NoOpHandler INSTANCE = new NoOpHandler();
}
