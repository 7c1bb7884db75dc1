/*
 * Stateless Environment implementation shared through a single INSTANCE.
 */
package unnamed;

public final class NoOpCallback
implements Environment {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
