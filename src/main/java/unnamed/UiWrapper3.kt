/*
 * Wraps a UiNode so it can be passed as UiArgs.
 */
package unnamed

class UiWrapper3(val ui: UiNode) : UiArgs
