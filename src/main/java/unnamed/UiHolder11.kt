/*
 * UiHolder implementation that holds one UiNode, exposed as ui.
 */
package unnamed

class UiHolder11(val ui: UiNode) : UiHolder
