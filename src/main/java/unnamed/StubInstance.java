/*
 * Shared singleton of an AbstractNode subclass that adds no members.
 */
package unnamed;

public final class StubInstance extends AbstractNode {
    public static final StubInstance INSTANCE = new StubInstance();
}
