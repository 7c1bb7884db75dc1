/*
 * Grows a latitude/longitude bounding box one point at a time and builds a LatLngBounds from it. A
 * NaN minLng marks that no point has been added yet, and build rejects that case through
 * checkState.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class LatLngBoundsBuilder {
    public double minLat = Double.POSITIVE_INFINITY;
    public double maxLat = Double.NEGATIVE_INFINITY;
    public double minLng = Double.NaN;
    public double maxLng = Double.NaN;

    public final LatLngBounds build() {
        ComposeUtils.checkState("no included points", !Double.isNaN(minLng));
        return new LatLngBounds(new LatLng(minLat, minLng), new LatLng(maxLat, maxLng));
    }

    public final void include(LatLng point) {
        double lat = point.latitude;
        double lng = point.longitude;

        minLat = Math.min(minLat, lat);
        maxLat = Math.max(maxLat, lat);
        if (Double.isNaN(minLng)) {
            minLng = lng;
            maxLng = lng;
        } else {
            double rangeStart = minLng;
            // The longitude range may wrap across the antimeridian; rangeStart greater than
            // rangeEnd signals this, as in 170 to -175.
            double rangeEnd = maxLng;

            // Check if lng is already within existing range
            boolean inRange = rangeStart <= rangeEnd
                    ? rangeStart <= lng && lng <= rangeEnd
                    : rangeStart <= lng || lng <= rangeEnd;

            if (!inRange) {
                // Picks the side that needs the smaller extension, measured modulo 360. For the
                // range 170..175 and lng -175, west is 345 and east is 10, so maxLng becomes -175.
                // A tie extends east.
                double expandWest = (rangeStart - lng + 360.0) % 360.0;  // Distance to expand west
                double expandEast = (lng - rangeEnd + 360.0) % 360.0;     // Distance to expand east

                if (expandWest < expandEast) {
                    minLng = lng;  // Expand west boundary
                } else {
                    maxLng = lng;  // Expand east boundary
                }
            }
        }
    }
}
