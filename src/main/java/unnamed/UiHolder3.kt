/*
 * Wraps one UiNode so it can be passed as a UiHolder.
 */
package unnamed

class UiHolder3(val ui: UiNode) : UiHolder
