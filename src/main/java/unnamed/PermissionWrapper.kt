/*
 * Wraps one PermissionType2 in a Serializable object so it can be serialized.
 */
package unnamed

import java.io.Serializable

class PermissionWrapper(val permissionType: PermissionType2) : Serializable
