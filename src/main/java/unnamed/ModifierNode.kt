/*
 * Names Compose's Modifier.Node ModifierNode, so code using either name shares one type.
 */
package unnamed

typealias ModifierNode = androidx.compose.ui.Modifier.Node
