/*
 * Wraps a UiNode as a UiHolderBase, exposed through ui.
 */
package unnamed

internal class UiHolder(val ui: UiNode) : UiHolderBase
