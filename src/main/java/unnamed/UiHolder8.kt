/*
 * Wraps one UiNode so it can serve as a UiEntry.
 */
package unnamed

class UiHolder8(val ui: UiNode) : UiEntry
