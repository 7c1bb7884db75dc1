/*
 * Marker interface with no members; implementers become Serializable through it.
 */
package unnamed;

import java.io.Serializable;

public interface AreaEvent extends Serializable {

}
