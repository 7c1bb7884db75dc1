package unnamed

import android.view.View
import com.google.android.gms.maps.MapView
import com.ralletix.spareroomuk.R

/** The map row of the advert details; a tap on the row goes to its listener. */
class MapViewHolder(view: View, onClickListener: View.OnClickListener) : ViewHolderBase(view) {
    val mapView: MapView = view.findViewById(R.id.mapView)

    init {
        view.setOnClickListener(onClickListener)
    }
}
