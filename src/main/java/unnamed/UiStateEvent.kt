/*
 * Wraps a UiNode so it can be passed wherever a UiEvent is expected.
 */
package unnamed

class UiStateEvent(val ui: UiNode) : UiEvent
