/*
 * Pairs an optional label with an optional callback for an accessibility action.
 */
package unnamed

data class AccessibilityAction(
  @JvmField val label: String?,
  @JvmField val action: ActionCallback?,
)
