/*
 * Closed, serializable hierarchy of permission kinds: three location cases nested under Location,
 * plus photo and video.
 */
package com.ralletix.model.business

import java.io.Serializable

sealed class PermissionType : Serializable {
    /**
     * Matching on Location covers all three location cases at once.
     */
    sealed class Location : PermissionType() {
        object RoomsSearch : Location()
        object FlatmatesSearch : Location()
        object PostcodeLookup : Location()
    }

    object TakePhoto : PermissionType()
    object RecordVideo : PermissionType()
}
