/*
 * Serializable wrapper holding a single boolean that is fixed at construction.
 */
package unnamed;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {

    public BooleanHolder(boolean value) {
        this.value = value;
    }

    public final boolean value;
}
