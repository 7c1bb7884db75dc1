/*
 * Wraps a single UiNode as a PermissionSource.
 */
package unnamed

class UiHolder6(
    val ui: UiNode,
) : PermissionSource
