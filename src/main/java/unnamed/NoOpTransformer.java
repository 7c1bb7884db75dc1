/*
 * Singleton FilterSectionBase2 subclass, also tagged with Marker3, that adds no members.
 */
package unnamed;

public final class NoOpTransformer extends FilterSectionBase2 implements Marker3 {
    public static final NoOpTransformer INSTANCE;

    static {
        INSTANCE = new NoOpTransformer();
    }
}
