/*
 * Exposes a UiNode through the UiContainer interface.
 */
package unnamed

class UiHandle(val ui: UiNode) : UiContainer
