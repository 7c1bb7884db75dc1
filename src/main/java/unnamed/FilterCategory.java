/*
 * Marker interface with no members that makes its implementations Serializable.
 */
package unnamed;

import java.io.Serializable;

public interface FilterCategory extends Serializable {
}
