/*
 * Packs thirty two-argument operations into one class, chosen by id: invoke casts the receiver and
 * value to the types that branch expects and returns either a result or Unit. Ids 0–15 ask an
 * intrinsic-measure target for a size, 16 and 17 turn saved state into lists or maps, 18–21 set
 * map properties, and 22 upward change a marker. Most marker branches fill a parcel from the
 * marker's delegate proxy and send it under a fixed transaction code. The companion holds one
 * shared instance per id, each built with arity 2.
 */
package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException

/**
 * The id is fixed at construction and alone decides which branch invoke takes; a wrong receiver or
 * value type fails at the cast with a ClassCastException.
 */
class MapOperation(arity: Int, val id: Int) : ArityLambda(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, value: Any?): Any? {
        when (id) {
            // Ids 0–15 convert the value to Int and return one intrinsic measurement; the method
            // is fixed per id, e.g. id 4 calls maxIntrinsicWidth and id 6 calls
            // minIntrinsicHeight.
            0 -> return (receiver as IntrinsicMeasureTarget).minIntrinsicWidth((value as Number).toInt())
            1 -> return (receiver as IntrinsicMeasureTarget).maxIntrinsicHeight((value as Number).toInt())
            2 -> return (receiver as IntrinsicMeasureTarget).maxIntrinsicHeight((value as Number).toInt())
            3 -> return (receiver as IntrinsicMeasureTarget).minIntrinsicWidth((value as Number).toInt())
            4 -> return (receiver as IntrinsicMeasureTarget).maxIntrinsicWidth((value as Number).toInt())
            5 -> return (receiver as IntrinsicMeasureTarget).maxIntrinsicHeight((value as Number).toInt())
            6 -> return (receiver as IntrinsicMeasureTarget).minIntrinsicHeight((value as Number).toInt())
            7 -> return (receiver as IntrinsicMeasureTarget).minIntrinsicWidth((value as Number).toInt())
            8 -> return (receiver as IntrinsicMeasureTarget).minIntrinsicWidth((value as Number).toInt())
            9 -> return (receiver as IntrinsicMeasureTarget).maxIntrinsicHeight((value as Number).toInt())
            10 -> return (receiver as IntrinsicMeasureTarget).maxIntrinsicHeight((value as Number).toInt())
            11 -> return (receiver as IntrinsicMeasureTarget).minIntrinsicWidth((value as Number).toInt())
            12 -> return (receiver as IntrinsicMeasureTarget).maxIntrinsicWidth((value as Number).toInt())
            13 -> return (receiver as IntrinsicMeasureTarget).maxIntrinsicHeight((value as Number).toInt())
            14 -> return (receiver as IntrinsicMeasureTarget).minIntrinsicHeight((value as Number).toInt())
            15 -> return (receiver as IntrinsicMeasureTarget).minIntrinsicWidth((value as Number).toInt())
            // Saves a scroll position as a two-element list, e.g. first index 3 with offset 120
            // becomes [3, 120].
            16 -> {
                val position = value as ScrollPosition
                return listOf(position.firstVisibleIndex, position.firstVisibleOffset)
            }
            // Returns null instead of an empty map, so a registry with no entries yields nothing.
            17 -> {
                val values = (value as ValueRegistry).toMap()
                return if (!values.isEmpty()) values else null
            }
            // Ids 18–21 only assign state on the holder and return Unit to satisfy the Any? return
            // type.
            18 -> {
                (receiver as MapPropertiesHolder).density = value as ScreenDensity
                return Unit
            }
            19 -> {
                (receiver as MapPropertiesHolder).cameraState = value as CameraState
                return Unit
            }
            20 -> {
                (receiver as MapPropertiesHolder).layoutDirection = value as LayoutOrientation
                return Unit
            }
            21 -> {
                (receiver as MapPropertiesHolder).map.setContentDescription(value as String?)
                return Unit
            }
            // The Boolean is sent as an int: true writes 1, false writes 0, under transaction code
            // 20.
            22 -> {
                val holder = receiver as MarkerHolder
                val flag = if (value as Boolean) 1 else 0
                val marker = holder.marker
                try {
                    val proxy = marker.delegate as MarkerDelegateProxy
                    val data = proxy.obtainData()
                    data.writeInt(flag)
                    proxy.transact(20, data)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                return Unit
            }
            // Both icon branches use transaction code 18; a null icon writes a null binder,
            // otherwise the icon's wrapper is written.
            23 -> {
                val holder = receiver as MarkerHolder
                val icon = value as IconDescriptor?
                val delegate = holder.marker.delegate
                try {
                    if (icon == null) {
                        val proxy = delegate as MarkerDelegateProxy
                        val data = proxy.obtainData()
                        ParcelWriter.writeBinder(data, null)
                        proxy.transact(18, data)
                    } else {
                        val wrapper = icon.wrapper
                        val proxy = delegate as MarkerDelegateProxy
                        val data = proxy.obtainData()
                        ParcelWriter.writeBinder(data, wrapper)
                        proxy.transact(18, data)
                    }
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                return Unit
            }
            // The anchor's floats are written x first, then y, under transaction code 24.
            24 -> {
                val holder = receiver as MarkerHolder
                val anchor = value as PackedOffset
                val marker = holder.marker
                val x = anchor.x
                val y = anchor.y
                try {
                    val proxy = marker.delegate as MarkerDelegateProxy
                    val data = proxy.obtainData()
                    data.writeFloat(x)
                    data.writeFloat(y)
                    proxy.transact(24, data)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                return Unit
            }
            // The position is written as a Parcelable under transaction code 3.
            25 -> {
                val holder = receiver as MarkerHolder
                val position = value as LatLng
                val marker = holder.marker
                if (position == null) {
                    throw IllegalArgumentException("latlng cannot be null - a position is required.")
                }
                try {
                    val proxy = marker.delegate as MarkerDelegateProxy
                    val data = proxy.obtainData()
                    ParcelWriter.writeParcelable(data, position)
                    proxy.transact(3, data)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                return Unit
            }
            // Any Number is converted to Float before sending, e.g. Int 90 becomes 90.0f, under
            // transaction code 22.
            26 -> {
                val holder = receiver as MarkerHolder
                val floatValue = (value as Number).toFloat()
                val marker = holder.marker
                try {
                    val proxy = marker.delegate as MarkerDelegateProxy
                    val data = proxy.obtainData()
                    data.writeFloat(floatValue)
                    proxy.transact(22, data)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                return Unit
            }
            // The text may be null and is written as-is under transaction code 7.
            27 -> {
                val holder = receiver as MarkerHolder
                val text = value as String?
                val marker = holder.marker
                try {
                    val proxy = marker.delegate as MarkerDelegateProxy
                    val data = proxy.obtainData()
                    data.writeString(text)
                    proxy.transact(7, data)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                // redraw an open info window so it shows the new text
                val shown = holder.marker
                if (shown.isInfoWindowShown()) {
                    shown.showInfoWindow()
                }
                return Unit
            }
            // The tag is set directly on the marker with no parcel or transaction.
            28 -> {
                (receiver as MarkerHolder).marker.setTag(value)
                return Unit
            }
            else -> {
                val holder = receiver as MarkerHolder
                val text = value as String?
                val marker = holder.marker
                try {
                    val proxy = marker.delegate as MarkerDelegateProxy
                    val data = proxy.obtainData()
                    data.writeString(text)
                    proxy.transact(5, data)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                // redraw an open info window so it shows the new text
                val shown = holder.marker
                if (shown.isInfoWindowShown()) {
                    shown.showInfoWindow()
                }
                return Unit
            }
        }
    }

    /**
     * Shared, stateless instances, one per id, so callers reuse them rather than constructing new
     * ones.
     */
    companion object {
        @JvmField val ROW_MIN_WIDTH_MAIN = MapOperation(2, 0)
        @JvmField val ROW_MIN_WIDTH_CROSS = MapOperation(2, 1)
        @JvmField val COLUMN_MIN_WIDTH_MAIN = MapOperation(2, 2)
        @JvmField val COLUMN_MIN_WIDTH_CROSS = MapOperation(2, 3)
        @JvmField val ROW_MAX_WIDTH_MAIN = MapOperation(2, 4)
        @JvmField val ROW_MAX_WIDTH_CROSS = MapOperation(2, 5)
        @JvmField val COLUMN_MIN_HEIGHT_MAIN = MapOperation(2, 6)
        @JvmField val COLUMN_MIN_HEIGHT_CROSS = MapOperation(2, 7)
        @JvmField val FLOW_ROW_MIN_WIDTH_MAIN = MapOperation(2, 8)
        @JvmField val FLOW_ROW_MIN_WIDTH_CROSS = MapOperation(2, 9)
        @JvmField val FLOW_COLUMN_MIN_WIDTH_MAIN = MapOperation(2, 10)
        @JvmField val FLOW_COLUMN_MIN_WIDTH_CROSS = MapOperation(2, 11)
        @JvmField val FLOW_ROW_MAX_WIDTH_MAIN = MapOperation(2, 12)
        @JvmField val FLOW_ROW_MAX_WIDTH_CROSS = MapOperation(2, 13)
        @JvmField val FLOW_COLUMN_MIN_HEIGHT_MAIN = MapOperation(2, 14)
        @JvmField val FLOW_COLUMN_MIN_HEIGHT_CROSS = MapOperation(2, 15)
        @JvmField val SCROLL_POSITION_SAVER = MapOperation(2, 16)
        @JvmField val REGISTRY_SAVER = MapOperation(2, 17)
        @JvmField val SET_DENSITY = MapOperation(2, 18)
        @JvmField val SET_CAMERA_STATE = MapOperation(2, 19)
        @JvmField val SET_LAYOUT_DIRECTION = MapOperation(2, 20)
        @JvmField val SET_CONTENT_DESCRIPTION = MapOperation(2, 21)
        @JvmField val SET_MARKER_FLAG = MapOperation(2, 22)
        @JvmField val SET_MARKER_ICON = MapOperation(2, 23)
        @JvmField val SET_MARKER_ANCHOR = MapOperation(2, 24)
        @JvmField val SET_MARKER_POSITION = MapOperation(2, 25)
        @JvmField val SET_MARKER_ROTATION = MapOperation(2, 26)
        @JvmField val SET_MARKER_SNIPPET = MapOperation(2, 27)
        @JvmField val SET_MARKER_TAG = MapOperation(2, 28)
        @JvmField val SET_MARKER_TITLE = MapOperation(2, 29)
    }
}
