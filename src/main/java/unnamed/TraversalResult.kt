/*
 * Gives the Compose node-traversal action enum a shorter local name.
 */
package unnamed

typealias TraversalResult = androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
