/*
 * UI update that carries a single UI node.
 */
package unnamed

class UiWrapper7(val ui: UiNode) : UiUpdate
