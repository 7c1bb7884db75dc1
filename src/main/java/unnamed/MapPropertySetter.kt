/*
 * Applies one map property to a map delegate whenever it is invoked with a node and a new value;
 * the opType fixed at construction chooses the property. Some types call typed setters on the
 * delegate or on its UI settings. The rest fill a parcel from a remote proxy and send it with
 * transact. A RemoteException from those direct calls is rethrown as the unchecked
 * RuntimeRemoteException, and booleans are written as the ints 1 and 0.
 */
package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException

private class MapPropertySetter(
    private val delegate: MapDelegate,
    private val opType: Int
) : LambdaBase(2), (GoogleMapNode, Any?) -> Unit {

    // The numeric codes passed to transact are transaction ids of the remote map and UI settings interfaces
    override fun invoke(node: GoogleMapNode, value: Any?) {
        when (opType) {
            // This type and the final branch accept null; the Number, Boolean, MapValue and
            // ContentPadding casts throw on it.
            0 -> delegate.setOverlayOptions(value as OverlayOptions?)
            // Passes the unwrapped value, not the MapValue itself.
            1 -> delegate.setMapValue((value as MapValue).value)
            2 -> {
                // Any Number works; for example an Int 3 is written as the float 3.0.
                val floatValue = (value as Number).toFloat()
                try {
                    val proxy = delegate.remote
                    val parcel = proxy.obtainParcel()
                    parcel.writeFloat(floatValue)
                    // Types 2 and 3 differ only in the transaction code they send.
                    proxy.transact(93, parcel)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            3 -> {
                val floatValue = (value as Number).toFloat()
                try {
                    val proxy = delegate.remote
                    val parcel = proxy.obtainParcel()
                    parcel.writeFloat(floatValue)
                    proxy.transact(92, parcel)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            4 -> {
                // Left and right take the node's layout direction into account, while top and
                // bottom do not. Each inset is rounded to whole pixels with the node's density,
                // and the four ints are written in left, top, right, bottom order.
                val padding = value as ContentPadding
                val density = node.density
                val left = density.roundToPixels(padding.left(node.layoutDirection))
                val top = density.roundToPixels(padding.top())
                val right = density.roundToPixels(padding.right(node.layoutDirection))
                val bottom = density.roundToPixels(padding.bottom())
                try {
                    val proxy = delegate.remote
                    val parcel = proxy.obtainParcel()
                    parcel.writeInt(left)
                    parcel.writeInt(top)
                    parcel.writeInt(right)
                    parcel.writeInt(bottom)
                    proxy.transact(39, parcel)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            // These types go through the typed setters of the UI settings object rather than a raw
            // transaction.
            5 -> delegate.uiSettings().setCompassEnabled(value as Boolean)
            6 -> delegate.uiSettings().setIndoorLevelPickerEnabled(value as Boolean)
            7 -> delegate.uiSettings().setMapToolbarEnabled(value as Boolean)
            8 -> delegate.uiSettings().setMyLocationButtonEnabled(value as Boolean)
            9 -> {
                val enabled = if (value as Boolean) 1 else 0
                val settings = delegate.uiSettings()
                try {
                    // These UI settings types send on the settings object's own remote, which must
                    // be a UiSettingsProxy, rather than on the map's remote; for example true is
                    // written as 1.
                    val proxy: RemoteProxy = settings.remote as UiSettingsProxy
                    val parcel = proxy.obtainParcel()
                    parcel.writeInt(enabled)
                    proxy.transact(7, parcel)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            10 -> {
                val enabled = if (value as Boolean) 1 else 0
                val settings = delegate.uiSettings()
                try {
                    val proxy: RemoteProxy = settings.remote as UiSettingsProxy
                    val parcel = proxy.obtainParcel()
                    parcel.writeInt(enabled)
                    proxy.transact(4, parcel)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            11 -> {
                val enabled = if (value as Boolean) 1 else 0
                val settings = delegate.uiSettings()
                try {
                    val proxy: RemoteProxy = settings.remote as UiSettingsProxy
                    val parcel = proxy.obtainParcel()
                    parcel.writeInt(enabled)
                    proxy.transact(20, parcel)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            12 -> {
                val enabled = if (value as Boolean) 1 else 0
                val settings = delegate.uiSettings()
                try {
                    val proxy: RemoteProxy = settings.remote as UiSettingsProxy
                    val parcel = proxy.obtainParcel()
                    parcel.writeInt(enabled)
                    proxy.transact(6, parcel)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            13 -> delegate.uiSettings().setZoomControlsEnabled(value as Boolean)
            14 -> {
                val enabled = if (value as Boolean) 1 else 0
                val settings = delegate.uiSettings()
                try {
                    val proxy: RemoteProxy = settings.remote as UiSettingsProxy
                    val parcel = proxy.obtainParcel()
                    parcel.writeInt(enabled)
                    proxy.transact(5, parcel)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            15 -> {
                // The value only goes through the type check; the parcel carries a null interface
                // whatever was given.
                TypeGuards.checkCast(value)
                val proxy = delegate.remote
                try {
                    val parcel = proxy.obtainParcel()
                    ParcelHelper.writeInterface(parcel, null)
                    proxy.transact(24, parcel)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            16 -> delegate.setTrafficEnabled(value as Boolean)
            17 -> delegate.setBuildingsEnabled(value as Boolean)
            18 -> {
                // Same encoding as the UI settings types, but sent on the map's own remote.
                val enabled = if (value as Boolean) 1 else 0
                try {
                    val proxy = delegate.remote
                    val parcel = proxy.obtainParcel()
                    parcel.writeInt(enabled)
                    proxy.transact(22, parcel)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            19 -> {
                val enabled = if (value as Boolean) 1 else 0
                try {
                    val proxy = delegate.remote
                    val parcel = proxy.obtainParcel()
                    parcel.writeInt(enabled)
                    proxy.transact(18, parcel)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            else -> {
                // Reached by opType 20 and any other unmatched value; a null bounds is handed to
                // writeParcelable as is.
                val bounds = value as LatLngBounds?
                try {
                    val proxy = delegate.remote
                    val parcel = proxy.obtainParcel()
                    ParcelHelper.writeParcelable(parcel, bounds)
                    proxy.transact(95, parcel)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
        }
    }
}
