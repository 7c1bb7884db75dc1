/*
 * Value wrapper whose equality, hash and string form all follow the wrapped object.
 */
package unnamed;

public final class Identifier2 {
    public final Object value;

    public Identifier2(final Object value) {
        super();
        this.value = value;
    }

    @Override
	public final boolean equals(final Object other) {
        if(other == this) {
            return true;
        }
        // The wrapped value must be non-null, because both equals and hashCode call methods on it.
        return other instanceof Identifier2 && this.value.equals(((Identifier2)other).value);
    }

    @Override
	public final int hashCode() {
        return this.value.hashCode() ^ 1000003;
    }

    @Override
	public final String toString() {
        return "Identifier{value=" + this.value + "}";
    }
}
