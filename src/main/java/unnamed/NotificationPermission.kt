/*
 * readResolve makes deserialisation return this same singleton rather than a copy.
 */
package unnamed

/** Notifications. */
object NotificationPermission : PermissionType2() {
    private fun readResolve(): Any = NotificationPermission
}
