/*
 * Serializable pair of a permission type and a mutable granted flag.
 */
package unnamed

import java.io.Serializable

class PermissionState(
	val permissionType: PermissionType2,
	var granted : Boolean
) : Serializable
{

}
