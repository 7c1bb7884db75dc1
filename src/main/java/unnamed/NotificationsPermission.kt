/*
 * Provides NotificationsPermission as another name for the PermissionRequest type.
 */
package unnamed

typealias NotificationsPermission = PermissionRequest
