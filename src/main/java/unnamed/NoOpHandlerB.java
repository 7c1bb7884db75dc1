/*
 * Singleton implementing SnackbarSink and Marker3, shared through INSTANCE.
 */
package unnamed;

public final class NoOpHandlerB implements SnackbarSink, Marker3 {
  public static final NoOpHandlerB INSTANCE = new NoOpHandlerB();
}
