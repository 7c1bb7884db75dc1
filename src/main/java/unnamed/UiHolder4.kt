/*
 * Wraps a UiNode as a UiContract and exposes it through the public ui property.
 */
package unnamed

class UiHolder4(val ui: UiNode) : UiContract
