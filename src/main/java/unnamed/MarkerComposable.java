/*
 * No-argument factory that creates a map marker from captured settings. It copies title, alpha,
 * offset, flags, Street View options, anchor, position, rotation, snippet, description, visibility
 * and z-index into a fresh MarkerConfig. It then asks the map delegate to create the marker and
 * tags the marker with the key. The result is an OptionsHolder linking the marker to its node,
 * position state, click and drag callbacks and the two content builders. Any failure to reach a
 * delegate or obtain a marker ends in IllegalStateException.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.model.Marker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MarkerComposable extends LambdaBase implements Function0 {

    public MarkerComposable(MapState mapState, Object key, ComposeContext markerNode, MarkerStateHolder positionState, Function1 onClick, Function1 onDragStart, Function1 onDrag, Function1 onDragEnd, TriFunction startContent, TriFunction endContent, String title, float alpha, long offset, boolean draggable, boolean flat, StreetViewOptions streetViewOptions, long anchor, float rotation, String snippet, String contentDescription, boolean visible, float zIndex) {
        super(0);

        this.mapState = mapState;
        this.key = key;
        this.markerNode = markerNode;
        this.positionState = positionState;
        this.onClick = onClick;
        this.onDragStart = onDragStart;
        this.onDrag = onDrag;
        this.onDragEnd = onDragEnd;
        this.startContent = startContent;
        this.endContent = endContent;
        this.title = title;
        this.alpha = alpha;
        this.offset = offset;
        this.draggable = draggable;
        this.flat = flat;
        this.streetViewOptions = streetViewOptions;
        this.anchor = anchor;
        this.rotation = rotation;
        this.snippet = snippet;
        this.contentDescription = contentDescription;
        this.visible = visible;
        this.zIndex = zIndex;
    }

    @Override
    public final Object invoke() {
        MapState mapState = this.mapState;

        // A null map state or null delegate goes straight to the IllegalStateException at the end
        // rather than returning null.
        if (mapState != null) {
            MapDelegate delegate = mapState.delegate;
            if (delegate != null) {
                MarkerConfig options = new MarkerConfig();
                options.title = this.title;
                options.alpha = this.alpha;
                long offset = this.offset;
                // CallbackArgs.x and CallbackArgs.y split each packed long into two floats, giving
                // the offset's x and y here and the anchor's u and v below.
                float offsetX = CallbackArgs.x(offset);
                float offsetY = CallbackArgs.y(offset);
                options.offsetX = offsetX;
                options.offsetY = offsetY;
                options.draggable = this.draggable;
                options.flat = this.flat;
                options.streetViewOptions = this.streetViewOptions;
                long anchor = this.anchor;
                float anchorU = CallbackArgs.x(anchor);
                float anchorV = CallbackArgs.y(anchor);
                options.anchorU = anchorU;
                options.anchorV = anchorV;
                // The position is read from the holder's state at creation time. A null value
                // throws IllegalArgumentException before the delegate is asked for a marker.
                LatLng position = (LatLng) this.positionState.positionState.getValue();

                if (position == null) {
                    throw new IllegalArgumentException("latlng cannot be null - a position is required.");
                }

                options.position = position;
                options.rotation = this.rotation;
                options.snippet = this.snippet;
                options.contentDescription = this.contentDescription;
                options.visible = this.visible;
                options.zIndex = this.zIndex;
                // createMarker may return null; that case, like a missing delegate, ends in the
                // IllegalStateException below.
                Marker marker = delegate.createMarker(options);

                if (marker != null) {
                    // The key is attached as the marker's tag before the holder is built.
                    marker.setTag(this.key);
                    TriFunction startContent = this.startContent;
                    TriFunction endContent = this.endContent;
                    MarkerNode markerNode = this.markerNode;
                    MarkerStateHolder positionState = this.positionState;
                    Function1 onClick = this.onClick;
                    Function1 onDragStart = this.onDragStart;
                    Function1 onDrag = this.onDrag;
                    Function1 onDragEnd = this.onDragEnd;
                    // The holder receives the new marker together with every callback and content
                    // builder, so the marker and its handlers are returned as one object.
                    return new OptionsHolder(markerNode, marker, positionState, onClick, onDragStart, onDrag, onDragEnd, startContent, endContent);
                }
            }
        }

        // Reached on each path where no marker was produced: null map state, null delegate, or a
        // null result from createMarker.
        String message = "Error adding marker".toString();
        throw new IllegalStateException(message);
    }

    public final String title;
    public final float alpha;
    public final long offset;
    public final boolean draggable;
    public final boolean flat;
    public final StreetViewOptions streetViewOptions;
    public final long anchor;
    public final float rotation;
    public final String snippet;
    public final String contentDescription;
    public final boolean visible;
    public final float zIndex;
    public final MapState mapState;
    public final Object key;
    public final MarkerNode markerNode;
    public final MarkerStateHolder positionState;
    public final Function1 onClick;
    public final Function1 onDragStart;
    public final Function1 onDrag;
    public final Function1 onDragEnd;
    public final TriFunction startContent;
    public final TriFunction endContent;
}
