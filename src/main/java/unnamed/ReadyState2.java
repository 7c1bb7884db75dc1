/*
 * Linked-node state that reports ready and not loading, returns itself from asSelf and keeps its
 * parent's toString.
 */
package unnamed;

public final class ReadyState2
extends LinkedNode
implements StateNode {
    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final ReadyState2 asSelf() {
        return this;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
