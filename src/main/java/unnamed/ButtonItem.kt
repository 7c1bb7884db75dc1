/*
 * ButtonItem is just another name for ButtonState, not a separate type.
 */
package unnamed

typealias ButtonItem = ButtonState
