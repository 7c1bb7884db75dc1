/*
 * Holds DEFAULT_VALUE, created once in the static initializer from ItemIdDefaults.INITIAL.
 */
package unnamed;

public abstract class Constants {
    public static final ItemIdValue DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = ItemId.create(ItemIdDefaults.INITIAL);
    }
}
