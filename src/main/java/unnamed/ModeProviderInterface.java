/*
 * Declares no members; implementers only gain Serializable through it.
 */
package unnamed;

import java.io.Serializable;

public interface ModeProviderInterface extends Serializable {
}
