/*
 * Exposes a fixed array of permission strings as a PermissionSource.
 */
package unnamed

class PermissionList(val permissions: Array<String>) : PermissionSource
