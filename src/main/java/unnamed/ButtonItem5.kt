/*
 * Filter entry that wraps a single compound button's parameters.
 */
package unnamed

class ButtonItem5(val button: CompoundButtonParams) : Filter
