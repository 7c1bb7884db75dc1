/*
 * Node implementation with no members of its own, exposed as the static INSTANCE.
 */
package unnamed;

public final class EmptyNode implements Node {
    public static final EmptyNode INSTANCE = new EmptyNode();
}
