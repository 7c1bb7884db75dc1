package unnamed

/** A node's state that is copied with [clone]. */
abstract class NodeState : Cloneable {
    public abstract override fun clone(): Any
}
