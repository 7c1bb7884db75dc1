/*
 * Lambda whose kind picks its job. Kind 0 fills a semantics receiver with a marker and an
 * accessibility action bound to the node. Any other kind tests whether an entry belongs to the
 * same node.
 */
package unnamed

class ScopedLambda(
  node: InteractiveNode,
  kind: Int,
) : LambdaBase(1), Function1<Any?, Any?> {

  @JvmField
  val kind: Int = kind

  @JvmField
  val node: InteractiveNode = node

  override fun invoke(p1: Any?): Any? {
    val node = this.node
    return when (kind) {
      0 -> {
        val receiver = p1 as SemanticsReceiver
        PropertyKeys.markerKey.setValue(receiver, SemanticsMarker())
        val action = NodeAction(node, 0)
        // The action has no label, and its callback wraps this node.
        receiver.set(ActionKeys.actionKey, AccessibilityAction(null, action))
        Unit
      }

      else -> (p1 as NodeEntry).node == node
    }
  }
}
