/*
 * Stateless FilterOption exposed as one shared INSTANCE, so callers can pass it around and compare
 * against it by reference.
 */
package unnamed;

public final class FilterSingleton implements FilterOption {
    public static final FilterSingleton INSTANCE = new FilterSingleton();
}
