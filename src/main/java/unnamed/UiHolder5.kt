/*
 * Wraps a UiNode as an OptionGroup without adding members.
 */
package unnamed

class UiHolder5(val ui: UiNode) : OptionGroup
