package unnamed

/**
 * Wraps a UiNode as a UiElement.
 */
internal class UiWrapper2(val ui: UiNode) : UiElement
