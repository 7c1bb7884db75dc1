/*
 * Looks up a modifier-local value by walking nodes from this node. It checks nodes whose kind set
 * includes bit 0x20 and returns the value from the first reader whose provider holds the key.
 * Delegating nodes are expanded into their matching delegates, using a stack when there are
 * several. Once a layout node's chain is done, the walk moves to the layout node from q(). If
 * nothing matches, the key's default factory supplies the value.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNode;

public interface ModifierLocalReader extends ModifierLocalConsumer, ModifierNodeOwner {
    @Override
    default Object getModifierLocalValue(final Combiner modifierLocalKey) {
        return this.findModifierLocalValue(modifierLocalKey);
    }

    /**
     * The default provider is empty, so a reader supplies no values unless it overrides this.
     */
    default MapViews getModifierLocalProvider() {
        return MapViewsDefaults.EMPTY;
    }

    private Object findModifierLocalValue(final Combiner modifierLocalKey) {
        final Modifier.Node node = ((Modifier.Node) this).node;
        boolean isAttached = node.isAttached;
        // Reading from an unattached node throws IllegalArgumentException instead of returning the
        // default.
        if (!isAttached) throw new IllegalArgumentException("ModifierLocal accessed from an unattached node".toString());
        if (isAttached) {
            Modifier.Node nextChild = node.nextChild;
            LayoutNode layoutNode = Coroutines.findLayoutNode(this);
            while (layoutNode != null) {
                // Bit 0x20 in the head's aggregate set means some node in this chain has that
                // kind. When the bit is clear, the whole chain is skipped.
                if ((((Modifier.Node)layoutNode.y0.head).aggregateChildKindSet & 0x20) != 0x0) {
                    while (nextChild != null) {
                        if ((nextChild.kindSet & 0x20) != 0x0) {
                            Modifier.Node baseAnimationController = nextChild;
                            ObjectArrayList backstack = null;
                            while (baseAnimationController != null) {
                                if (baseAnimationController instanceof final ModifierLocalReader modifierLocalReader) {
                                    final MapViews modifierLocalProvider = modifierLocalReader.getModifierLocalProvider();
                                    // The first reader in walk order that holds the key wins, so a
                                    // nearer provider shadows a farther one.
                                    final boolean containsKey = modifierLocalProvider.containsKey(modifierLocalKey);
                                    if (containsKey) {
                                        return modifierLocalReader.getModifierLocalProvider().getValue(modifierLocalKey);
                                    }
                                } else if ((baseAnimationController.kindSet & 0x20) != 0x0 && baseAnimationController instanceof final ControllerBase delegatingNode) {
                                    // Only delegates with bit 0x20 count. With exactly one, it
                                    // becomes the current node directly. With two or more, the
                                    // first and every later match go on backstack, which is
                                    // created lazily with room for 16.
                                    Modifier.Node next = delegatingNode.delegateHead;
                                    int index = 0;
                                    while (next != null) {
                                        if ((next.kindSet & 0x20) != 0x0) {
                                            ++index;
                                            if (index == 1) {
                                                baseAnimationController = next;
                                                
                                            } else {
                                                if (backstack == null)
                                                    backstack = new ObjectArrayList(new Modifier.Node[16]);
                                                if (baseAnimationController != null) {
                                                    backstack.add(baseAnimationController);
                                                    baseAnimationController = null;
                                                }
                                                backstack.add(next);
                                            }
                                        }
                                        next = next.sibling;
                                    }
                                    // A single matching delegate is checked next without using the
                                    // stack.
                                    if (index == 1) continue;
                                }
                                // Otherwise the next node is taken from backstack. The inner loop
                                // stops once this yields null.
                                baseAnimationController = Coroutines.popNext(backstack);
                            }
                        }
                        nextChild = nextChild.nextChild;
                    }
                }
                final NodeChain nodes;
                // Restarts the inner walk at the wrapped node of the next layout node's chain. The
                // outer loop ends when q() gives null.
                if ((layoutNode = layoutNode.q()) == null || (nodes = layoutNode.y0) == null) nextChild = null;
                else nextChild = (NodeCoordinator)nodes.wrapped;
            }
        }
        else throw new IllegalStateException("visitAncestors called on an unattached node".toString());
        // When no provider holds the key, every lookup calls the default factory again.
        return modifierLocalKey.defaultFactory.invoke();
    }
}
