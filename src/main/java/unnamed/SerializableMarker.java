/*
 * Marker interface that only extends Serializable and adds no members.
 */
package unnamed;

import java.io.Serializable;

public interface SerializableMarker extends Serializable {
}
