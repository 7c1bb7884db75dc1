/*
 * Marker interface that adds no methods; implementers are just Serializable.
 */
package unnamed;

import java.io.Serializable;

public interface SerializableContract extends Serializable {

}
