package unnamed;

/**
 * Turns one value into another.
 */
public interface DerivedKeyCreator {
    Object apply(Object obj);
}
