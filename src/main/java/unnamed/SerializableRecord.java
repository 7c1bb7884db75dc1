/*
 * Marker interface for serializable records that adds nothing to Serializable.
 */
package unnamed;

import java.io.Serializable;

public interface SerializableRecord extends Serializable {
}
