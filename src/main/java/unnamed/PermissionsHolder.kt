/*
 * Permissions source that wraps a fixed array of permission names.
 */
package unnamed

class PermissionsHolder constructor(
    @JvmField val permissions: Array<String>
) : PermissionsSource
