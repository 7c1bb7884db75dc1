/*
 * StateListener implementation with no members, shared through the static INSTANCE.
 */
package unnamed;

public final class EmptyListener implements StateListener {
    public static final EmptyListener INSTANCE = new EmptyListener();
}
