/*
 * Marker interface adding nothing beyond Serializable itself.
 */
package unnamed;

import java.io.Serializable;

public interface SerializableMarker2 extends Serializable {
}
