/*
 * Serializable data holder wrapping one PermissionType, which is itself Serializable.
 */
package com.ralletix.model.business

import java.io.Serializable

data class PermissionsBottomSheetRequest(
    val permissionType: PermissionType
) : Serializable
