/*
 * Singleton implementing ValueSink and Marker3, shared through INSTANCE.
 */
package unnamed;

public final class NoOpHandlerA implements ValueSink, Marker3 {
    public static final NoOpHandlerA INSTANCE = new NoOpHandlerA();
}
