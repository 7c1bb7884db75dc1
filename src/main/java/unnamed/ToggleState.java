/*
 * Serializable value that reports whether something is enabled.
 */
package unnamed;

import java.io.Serializable;

public interface ToggleState extends Serializable {
    boolean isEnabled();
}
