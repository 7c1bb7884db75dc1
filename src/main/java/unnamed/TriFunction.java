/*
 * Adds to BaseFunction an apply method taking three objects and returning one.
 */
package unnamed;

public interface TriFunction extends BaseFunction {
    Object apply(Object first, Object second, Object third);
}
