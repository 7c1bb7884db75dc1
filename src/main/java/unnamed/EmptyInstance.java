/*
 * Shared single instance of an Action subclass with no state of its own.
 */
package unnamed;

public final class EmptyInstance extends Action {
    public static final EmptyInstance INSTANCE = new EmptyInstance();
}
