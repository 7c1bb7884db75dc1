/*
 * A FragmentEvent typed with Nothing that carries only a UiNode.
 */
package unnamed

class NoOpEvent(val ui: UiNode) : FragmentEvent<Nothing>
