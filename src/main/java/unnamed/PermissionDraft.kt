package unnamed

import java.io.Serializable

/** The permission the sheet asks for, and whether the user has denied it for good. */
data class PermissionDraft(val permissionType: PermissionType2, val deniedForever: Boolean) : Serializable
