/*
 * Permission state that carries the requested permission names. As a plain class it compares by
 * reference.
 */
package unnamed

class ErrorState(val permissions: Array<String>) : PermissionState2
