/*
 * Exposes one shared instance of an empty AppContextProvider subclass.
 */
package unnamed;

public final class NoOpModifier extends AppContextProvider {
    public static final NoOpModifier instance = new NoOpModifier();
}
