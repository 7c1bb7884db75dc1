/*
 * Wraps a single UiNode so it can serve as DashboardViewState1.
 */
package unnamed

class UiHolder7(val ui: UiNode) : DashboardViewState1
