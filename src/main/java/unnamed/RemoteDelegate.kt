package unnamed

typealias RemoteDelegate = com.google.android.gms.maps.model.Marker
