/*
 * Turns Maps camera callbacks arriving over Binder into updates of the camera position state held
 * by the owner's GoogleMapNode. The constructor picks the interface descriptor from kind, and
 * onTransact uses the same kind to choose which fields of cameraPositionState to change. Each
 * branch handles only transaction code 1: it reads the node through owner, writes the state and
 * replies with no exception.
 */
package unnamed

import android.os.Parcel

/**
 * Binder stub for the Maps camera listeners; [kind] selects the interface
 * (1 move, 2 move canceled, 3 idle, anything else move started).
 */
class CameraListenerStub(
    val owner: ActivityResultCallback,
    val kind: Int,
) : BinderStub(
    when (kind) {
        1 -> "com.google.android.gms.maps.internal.IOnCameraMoveListener"
        2 -> "com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener"
        3 -> "com.google.android.gms.maps.internal.IOnCameraIdleListener"
        else -> "com.google.android.gms.maps.internal.IOnCameraMoveStartedListener"
    },
    4
) {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel): Boolean {
        when (kind) {
            // Kind 0 takes the constructor's else branch, so this is the move-started callback: it
            // reads the reason int, records why the camera moved and marks it as moving.
            0 -> {
                if (code == 1) {
                    val reason = data.readInt()
                    ParcelUtil.enforceNoDataAvail(data)
                    val node =
                        owner.target as unnamed.GoogleMapNode
                    val cameraPositionState = node.cameraPositionState

                    // Unmapped reason codes fall back to UNKNOWN
                    val startedReason =
                        MoveStartedReason.values().firstOrNull { it.value == reason }
                            ?: MoveStartedReason.UNKNOWN
                    cameraPositionState.moveStartedReason.value = startedReason
                    node.cameraPositionState.isMoving.value = true
                    reply.writeNoException()
                    return true
                }
            }

            // The move callback copies the map's current camera position into the state and leaves
            // isMoving alone.
            1 -> {
                if (code == 1) {
                    val node =
                        owner.target as unnamed.GoogleMapNode
                    val cameraPositionState = node.cameraPositionState

                    val cameraPosition = node.map.getCameraPosition()
                    cameraPositionState.position.value =
                        cameraPosition
                    reply.writeNoException()
                    return true
                }
            }

            // A canceled move only clears the moving flag; the position keeps its last reported
            // value.
            2 -> {
                if (code == 1) {
                    val node =
                        owner.target as unnamed.GoogleMapNode

                    node.cameraPositionState.isMoving.value = false

                    reply.writeNoException()
                    return true
                }
            }

            else -> {
                // Idle, and any kind above 2, clears the moving flag and then stores the settled
                // camera position.
                if (code == 1) {
                    val node =
                        owner.target as unnamed.GoogleMapNode
                    val cameraPositionState = node.cameraPositionState

                    cameraPositionState.isMoving.value = false
                    val cameraPosition = node.map.getCameraPosition()
                    node.cameraPositionState.position.value =
                        cameraPosition
                    reply.writeNoException()
                    return true
                }
            }
        }
        // Reached only for codes other than 1, which are reported back as not handled.
        return false
    }
}
