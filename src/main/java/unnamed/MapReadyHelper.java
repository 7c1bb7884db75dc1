/*
 * Creates a map once an activity and a ready callback are both available. It hands the callback a
 * new map object and then attaches map callbacks that were queued earlier. tryInitializeMap can be
 * called again and again; it acts only while the map is still unset.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;

public final class MapReadyHelper extends MapController
{
    public Activity activity;
    public final Fragment owner;
    public CountryItemInflater callback;
    /**
     * Callbacks added before the map exists wait here until a map is created. They are then
     * replayed and cleared.
     */
    public final ArrayList pendingCallbacks;
    
    public MapReadyHelper(final Fragment owner) {
        this.pendingCallbacks = new ArrayList();
        this.owner = owner;
    }
    
    @Override
    public final void onMapReady(final CountryItemInflater mapReadyCallback) {
        this.callback = mapReadyCallback;
        this.tryInitializeMap();
    }
    
    public final void tryInitializeMap() {
        final Activity activity = this.activity;
        // Returns early while the activity or callback is missing, or once a map exists, so later
        // calls do nothing.
        if (activity == null || this.callback == null || ((MapRenderer)this.map) != null) {
            return;
        }
        try {
            synchronized (AppContext.class) {
                AppContext.initialize(activity);
            }
            final IMapFragmentDelegate mapsApi = BitUtils.getMapsApi(this.activity);
            final Activity current = this.activity;
            final IMapViewDelegate mapHandle = mapsApi.getMapHandle(new ObjectWrapper(current));
            if (mapHandle == null) {
                // A null handle ends the attempt quietly. The map stays unset, so a later call can
                // try again.
                return;
            }
            this.callback.onMapReady(new MapImpl(this.owner, mapHandle));
            // Queued callbacks are added to the map in the order they were queued.
            for (final MapCallback pending : (ArrayList<MapCallback>) this.pendingCallbacks) {
                ((MapImpl)((MapRenderer)this.map)).addCallback(pending);
            }
            this.pendingCallbacks.clear();
        }
        catch (final GooglePlayServicesNotAvailableException ex) {}
        catch (final RemoteException cause) {
            // A RemoteException is rethrown unchecked with its cause kept. A missing Play services
            // error, by contrast, is swallowed and leaves the map unset.
            throw new RuntimeRemoteException(cause);
        }
    }
}
