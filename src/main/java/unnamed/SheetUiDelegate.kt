/*
 * Holds a UiNode and exposes it as an ErrorType.
 */
package unnamed

class SheetUiDelegate(val ui: UiNode) : ErrorType
