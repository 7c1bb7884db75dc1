/*
 * Keeps a list of map overlays in step with an UndoableValue of MapOverlay items and registers
 * listeners on the map's delegate when built. The constructor makes ten remote registrations.
 * insert, move, remove and clear then change the overlays list by position, and each overlay is
 * told through onAdded, onRemoved or onCleared.
 */
package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.RuntimeRemoteException

class MapObjectManager(
    private val map: Event2,
    private val mapView: MapView,
    private val mapClickListeners: MapClickListenerList,
) : UndoableValue<MapOverlay>(MapOverlayType) {

    /**
     * Order matches the positions passed to insert, move and remove.
     */
    val overlays = ArrayList<MapOverlay>()

    init {
        // Registers the listeners directly on the remote map delegate
        val delegate = map.delegate
        // Each block builds a listener, writes its binder into a new request parcel and sends it
        // with a call code. A RemoteException is rethrown unchecked, so construction stops at the
        // first failed registration.
        try {
            val listener = MapListenerStub(DispatchingCallback(25, this), 5)
            val parcel = delegate.newRequest()
            ParcelWriter.writeBinder(parcel, listener)
            delegate.invokeRemote(89, parcel)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            val listener = MapListenerStub(DispatchingCallback(25, this), 4)
            val parcel = delegate.newRequest()
            ParcelWriter.writeBinder(parcel, listener)
            delegate.invokeRemote(83, parcel)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            val listener = MapListenerStub(DispatchingCallback(25, this), 6)
            val parcel = delegate.newRequest()
            ParcelWriter.writeBinder(parcel, listener)
            delegate.invokeRemote(85, parcel)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            val listener = MapListenerStub(DispatchingCallback(25, this), 7)
            val parcel = delegate.newRequest()
            ParcelWriter.writeBinder(parcel, listener)
            delegate.invokeRemote(87, parcel)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            val listener = MapListenerStub(DispatchingCallback(25, this), 0)
            val parcel = delegate.newRequest()
            ParcelWriter.writeBinder(parcel, listener)
            delegate.invokeRemote(30, parcel)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            val listener = MapListenerStub(DispatchingCallback(25, this), 1)
            val parcel = delegate.newRequest()
            ParcelWriter.writeBinder(parcel, listener)
            delegate.invokeRemote(32, parcel)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            val listener = MapListenerStub(DispatchingCallback(25, this), 3)
            val parcel = delegate.newRequest()
            ParcelWriter.writeBinder(parcel, listener)
            delegate.invokeRemote(86, parcel)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            val listener = MapListenerStub(DispatchingCallback(25, this), 2)
            val parcel = delegate.newRequest()
            ParcelWriter.writeBinder(parcel, listener)
            delegate.invokeRemote(84, parcel)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // This one and the next use MapCallbackStub rather than MapListenerStub. This one wraps a
        // WrapperAdapter bound to this manager.
        try {
            val callback = MapCallbackStub(WrapperAdapter(26, this))
            val parcel = delegate.newRequest()
            ParcelWriter.writeBinder(parcel, callback)
            delegate.invokeRemote(31, parcel)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            // The callback wraps the mapView together with a MapClickHandler bound to this
            // manager.
            val callback = MapCallbackStub(AlertCheckBoxBinding(mapView, MapClickHandler(0, this)))
            val parcel = delegate.newRequest()
            ParcelWriter.writeBinder(parcel, callback)
            delegate.invokeRemote(33, parcel)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
    /**
     * The overlay is placed in the list before onAdded is called.
     */
    override fun insert(i: Int, o: MapOverlay) {
        overlays.add(i, o)
        o.onAdded()
    }
    override fun update(i: Int, o: MapOverlay) {
        // Overlays are attached top-down in insert
    }
    override fun move(i: Int, i1: Int, i2: Int) {
        // i is the source, i1 the target and i2 the count. Moving down, the target drops by the
        // count because those items leave first. For example, for i=0, i1=3, i2=1 the item lands
        // at 2.
        val j = if (i > i1) i1 else i1 - i2
        if (i2 == 1) {
            when (i) {
                // A neighbour is swapped in place: set returns the old value at i1, which is then
                // written at i.
                i1 + 1, i1 - 1 -> overlays[i] = overlays.set(i1, overlays[i])
                else -> overlays.add(j, overlays.removeAt(i))
            }
        } else {
            // Several items move as a block. For example, i=0, i1=4, i2=2 turns [a,b,c,d,e] into
            // [c,d,a,b,e].
            val sublist = overlays.subList(i, i + i2)
            val copy = sublist.toMutableList()
            sublist.clear()
            overlays.addAll(j, copy)
        }
    }
    override fun remove(i: Int, i1: Int) {
        for (k in 0 until i1) {
            // onRemoved runs on each of the i1 items before any is taken out.
            overlays[i + k].onRemoved()
        }
        if (i1 == 1) overlays.removeAt(i)
        else overlays.subList(i, i + i1).clear()
    }
    /**
     * The map is cleared first, then each overlay is told, then the list is emptied.
     */
    override fun clear() {
        map.clear()
        for (f in overlays) f.onCleared()
        overlays.clear()
    }
}
