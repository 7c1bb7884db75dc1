/*
 * Holds a UiNode and exposes it as a CardUiState.
 */
package unnamed

class CardUiDelegate(val ui: UiNode) : CardUiState
