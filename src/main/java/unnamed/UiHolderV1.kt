/*
 * UiHolderBase implementation that holds one UiNode, exposed as ui.
 */
package unnamed

class UiHolderV1(val ui: UiNode) : UiHolderBase
