/*
 * ActionCallback implementation with no members, shared through the static INSTANCE.
 */
package unnamed;

public final class EmptyCallback implements ActionCallback {
    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
