/*
 * Pairs the given class with FallbackType.class, which every instance stores as fallbackClass.
 */
package unnamed;

public final class ClassPair2 {
    public final Class primaryClass;
    public final Class fallbackClass;

    public ClassPair2(Class primaryClass) {
        this.primaryClass = primaryClass;
        this.fallbackClass = FallbackType.class;
    }
}
