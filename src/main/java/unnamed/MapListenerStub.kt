/*
 * Binder stub that receives map click and info-window callbacks from the Maps service and routes
 * them to overlays held by a MapObjectManager. The constructor's kind picks both the listener
 * descriptor handed to the base stub and the branch that dispatchTransaction runs. For transaction
 * code 1, each branch reads the object binder, checks that the parcel holds no further data, wraps
 * the object and walks the manager's overlay list. Only marker events reach overlay listeners;
 * ground overlay, circle, polygon and polyline events are acknowledged without any handler.
 */
package unnamed

import android.os.Parcel
import com.google.android.gms.maps.model.Marker

class MapListenerStub(
    @JvmField val ownerRef: CallbackRef,
    @JvmField val kind: Int
) :
    BinderStub(
        when (kind) {
            /**
             * Kinds 1 to 7 select the info-window, ground overlay, circle, polygon and polyline
             * listener descriptors, while 0 and any other value get the marker click descriptor.
             */
            1 -> "com.google.android.gms.maps.internal.IOnInfoWindowClickListener"
            2 -> "com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener"
            3 -> "com.google.android.gms.maps.internal.IOnInfoWindowCloseListener"
            4 -> "com.google.android.gms.maps.internal.IOnGroundOverlayClickListener"
            5 -> "com.google.android.gms.maps.internal.IOnCircleClickListener"
            6 -> "com.google.android.gms.maps.internal.IOnPolygonClickListener"
            7 -> "com.google.android.gms.maps.internal.IOnPolylineClickListener"
            else -> "com.google.android.gms.maps.internal.IOnMarkerClickListener"
        }, 4)
{
    @Suppress("UNCHECKED_CAST")
    override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel): Boolean {
        // Branch order matches the descriptor table: 0 is marker click, 1 info-window click, 2
        // info-window long click, 3 info-window close, 4 ground overlay, 5 circle, 6 polygon, and
        // anything else polyline.
        when (kind) {
            0 -> {
                // Written back as an int so the service learns whether the click was consumed: 1
                // if some overlay's listener returned true, otherwise 0.
                var handled = 0
                if (code == 1) {
                    // The marker binder is the only payload; it is resolved to an interface before
                    // the parcel is checked for leftover data.
                    val remoteMarkerProto = RemoteMarkerStub.asInterface(data.readStrongBinder())
                    // Runs after the last read so it can reject a parcel that carries more data
                    // than expected.
                    ParcelChecks.enforceNoDataAvail(data)
                    // A fresh Marker wrapper is built on each call, so the match below depends on
                    // Marker equality rather than identity.
                    val remoteDelegate = Marker(remoteMarkerProto)
                    // The owner is cast on every call; a target of any other type throws
                    // ClassCastException here.
                    val manager = ownerRef.target as MapObjectManager
                    for (mapOverlay in manager.overlays as ArrayList<MapOverlay>) {
                        // Only OptionsHolder overlays carry the marker and listener fields, so all
                        // other overlays are skipped.
                        if (mapOverlay !is OptionsHolder) {
                            continue
                        }
                        if (mapOverlay.marker != remoteDelegate) {
                            continue
                        }
                        val listener = mapOverlay.markerClickListener
                        // The first listener that returns true ends the search; a false or null
                        // result lets later overlays with the same marker try.
                        if (listener != null && listener.invoke(remoteDelegate) == true) {
                            handled = 1
                            break
                        }
                    }
                    reply.writeNoException()
                    // The handled flag follows the no-exception header in the reply.
                    reply.writeInt(handled)
                    return true
                }
                // Any transaction code other than 1 leaves handled at 0, so false is returned and
                // the reply is not written.
                return handled != 0
            }
            1 -> {
                if (code == 1) {
                    val remoteMarkerProto = RemoteMarkerStub.asInterface(data.readStrongBinder())
                    ParcelChecks.enforceNoDataAvail(data)
                    val remoteDelegate = Marker(remoteMarkerProto)
                    val manager = ownerRef.target as MapObjectManager
                    for (mapOverlay in manager.overlays as ArrayList<MapOverlay>) {
                        if (mapOverlay !is OptionsHolder) {
                            continue
                        }
                        if (mapOverlay.marker != remoteDelegate) {
                            continue
                        }
                        // Info-window clicks use the same lookup, but the reply carries no result
                        // value, so a true return only stops the search.
                        val listener = mapOverlay.infoWindowClickListener
                        if (listener != null && listener.invoke(remoteDelegate) == true) {
                            break
                        }
                    }
                    reply.writeNoException()
                    return true
                }
                return false
            }
            2 -> {
                if (code == 1) {
                    val remoteMarkerProto = RemoteMarkerStub.asInterface(data.readStrongBinder())
                    ParcelChecks.enforceNoDataAvail(data)
                    val remoteDelegate = Marker(remoteMarkerProto)
                    val manager = ownerRef.target as MapObjectManager
                    for (mapOverlay in manager.overlays as ArrayList<MapOverlay>) {
                        if (mapOverlay !is OptionsHolder) {
                            continue
                        }
                        if (mapOverlay.marker != remoteDelegate) {
                            continue
                        }
                        // Long clicks follow the same first-true-wins search as info-window clicks
                        // and also send no result value.
                        val listener = mapOverlay.infoWindowLongClickListener
                        if (listener != null && listener.invoke(remoteDelegate) == true) {
                            break
                        }
                    }
                    reply.writeNoException()
                    return true
                }
                return false
            }
            3 -> {
                if (code == 1) {
                    val remoteMarkerProto = RemoteMarkerStub.asInterface(data.readStrongBinder())
                    ParcelChecks.enforceNoDataAvail(data)
                    val remoteDelegate = Marker(remoteMarkerProto)
                    val manager = ownerRef.target as MapObjectManager
                    for (mapOverlay in manager.overlays as ArrayList<MapOverlay>) {
                        if (mapOverlay !is OptionsHolder) {
                            continue
                        }
                        if (mapOverlay.marker != remoteDelegate) {
                            continue
                        }
                        // Close events follow the same lookup; a listener returning true stops the
                        // walk, and nothing else is reported.
                        val listener = mapOverlay.infoWindowCloseListener
                        if (listener != null && listener.invoke(remoteDelegate) == true) {
                            break
                        }
                    }
                    reply.writeNoException()
                    return true
                }
                return false
            }
            4 -> {
                if (code == 1) {
                    // A null binder is accepted and gives a null delegate rather than failing.
                    val binder = data.readStrongBinder()
                    val remoteGroundOverlayProto: RemoteGroundOverlayProto?
                    if (binder == null) {
                        remoteGroundOverlayProto = null
                    } else {
                        // An in-process binder returns its own implementation; a remote one gets a
                        // proxy built on the same descriptor.
                        val local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate")
                        remoteGroundOverlayProto = if (local is RemoteGroundOverlayProto) local
                        else RemoteGroundOverlayProto(
                            binder,
                            "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate", 3
                        )
                    }
                    ParcelChecks.enforceNoDataAvail(data)
                    val remoteHandle = RemoteHandle(remoteGroundOverlayProto)
                    val manager = ownerRef.target as MapObjectManager
                    // no overlay reacts to ground overlay clicks
                    for (mapOverlay in manager.overlays as ArrayList<MapOverlay>) {
                    }
                    // The reply carries only the no-exception header, with no handled flag.
                    reply.writeNoException()
                    return true
                }
                return false
            }
            5 -> {
                if (code == 1) {
                    val binder = data.readStrongBinder()
                    val remoteCircleProto: RemoteCircleProto?
                    if (binder == null) {
                        remoteCircleProto = null
                    } else {
                        val local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate")
                        // Same local-or-proxy resolution as the ground overlay branch, keyed by
                        // the circle delegate descriptor.
                        remoteCircleProto = if (local is RemoteCircleProto) local
                        else RemoteCircleProxy(binder, "com.google.android.gms.maps.model.internal.ICircleDelegate", 3)
                    }
                    ParcelChecks.enforceNoDataAvail(data)
                    val remoteCircle = RemoteCircle(remoteCircleProto)
                    val manager = ownerRef.target as MapObjectManager
                    // no overlay reacts to circle clicks
                    for (mapOverlay in manager.overlays as ArrayList<MapOverlay>) {
                    }
                    reply.writeNoException()
                    return true
                }
                return false
            }
            6 -> {
                if (code == 1) {
                    val binder = data.readStrongBinder()
                    val remotePolygonProto: RemotePolygonProto?
                    if (binder == null) {
                        remotePolygonProto = null
                    } else {
                        val local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate")
                        // Same resolution again, keyed by the polygon delegate descriptor.
                        remotePolygonProto = if (local is RemotePolygonProto) local
                        else RemotePolygonProto(binder, "com.google.android.gms.maps.model.internal.IPolygonDelegate", 3)
                    }
                    ParcelChecks.enforceNoDataAvail(data)
                    val remotePolygon = RemotePolygon(remotePolygonProto)
                    val manager = ownerRef.target as MapObjectManager
                    // no overlay reacts to polygon clicks
                    for (mapOverlay in manager.overlays as ArrayList<MapOverlay>) {
                    }
                    reply.writeNoException()
                    return true
                }
                return false
            }
            else -> {
                // Reached for kind 7 and for any kind outside 0 to 6.
                if (code == 1) {
                    val binder = data.readStrongBinder()
                    val remotePolylineProto: RemotePolylineProto?
                    if (binder == null) {
                        remotePolylineProto = null
                    } else {
                        val local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate")
                        // Same resolution, keyed by the polyline delegate descriptor.
                        remotePolylineProto = if (local is RemotePolylineProto) local
                        else RemotePolylineProto(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate", 3)
                    }
                    ParcelChecks.enforceNoDataAvail(data)
                    val remotePolyline = RemotePolyline(remotePolylineProto)
                    val manager = ownerRef.target as MapObjectManager
                    // no overlay reacts to polyline clicks
                    for (mapOverlay in manager.overlays as ArrayList<MapOverlay>) {
                    }
                    reply.writeNoException()
                    return true
                }
                return false
            }
        }
    }
}
