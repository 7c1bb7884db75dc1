/*
 * Node that forwards every call to the node given at construction and adds no behaviour of its
 * own. Both fields hold that same node. getOriginal returns it through the second field, so the
 * forwarder reports the wrapped node, not itself, as the original.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class ForwardingNode implements Node {
    public final Node delegate;
    /**
     * Always the same reference as delegate; only getOriginal reads it.
     */
    public final Node delegateAlias;

    public ForwardingNode(Node node) {
        this.delegate = node;
        this.delegateAlias = node;
    }

    @Override
    public final Set getKeys() {
        return this.delegate.getKeys();
    }

    @Override
    public final int getId() {
        return this.delegate.getId();
    }

    @Override
    public final int getType() {
        return this.delegate.getType();
    }

    @Override
    public final int getFlags() {
        return this.delegate.getFlags();
    }

    @Override
    public final String getName() {
        return this.delegate.getName();
    }

    @Override
    public final String getDescription() {
        return this.delegate.getDescription();
    }

    @Override
    public final List getEntries(int i) {
        return this.delegate.getEntries(i);
    }

    @Override
    public final int getValueAt(int i) {
        return this.delegate.getValueAt(i);
    }

    /**
     * Unwraps one level only: a forwarder around another forwarder returns the inner forwarder,
     * not the innermost node.
     */
    @Override
    public final Node getOriginal() {
        return this.delegateAlias;
    }

    @Override
    public final void bind(BindTarget target, BindContext context) {
        this.delegate.bind(target, context);
    }

    @Override
    public final NodeScope getScope() {
        return this.delegate.getScope();
    }

    @Override
    public final NodeMetadata getMetadata() {
        return this.delegate.getMetadata();
    }

    @Override
    public final List getAnnotations(int i) {
        return this.delegate.getAnnotations(i);
    }

    @Override
    public final void visit(NodeVisitor visitor) {
        this.delegate.visit(visitor);
    }
}
