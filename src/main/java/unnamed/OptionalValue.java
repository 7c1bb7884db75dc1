/*
 * Holder for an optional object. The no-argument constructor makes an empty one, the other
 * constructor refuses null, and getValue throws NoSuchElementException when the holder is empty.
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.Objects;

public final class OptionalValue {

    public final Object value;

    public OptionalValue(){
        this.value = null;
    }

    public OptionalValue(final Object value) {
        super();
        // Refusing null here means only the no-argument constructor can produce an empty holder.
        Objects.requireNonNull(value, "value for optional is empty.");
        this.value = value;
    }

    public final Object getValue() {
        if (this.value == null) {
            throw new NoSuchElementException("No value present");
        }
        return this.value;
    }

    public final boolean isPresent() {
        return this.value != null;
    }
}
