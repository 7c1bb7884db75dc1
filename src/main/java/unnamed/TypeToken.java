/*
 * Wraps a reflective Type in canonical form together with its raw class and a cached hash.
 * Equality compares the types through JsonUtils.typesEqual.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Objects;

public final class TypeToken {
    public final Type type;
    public final Class rawType;
    public final int typeHash;

    public TypeToken(final Type type) {
        super();
        // A null type is rejected before canonicalizing. rawType and typeHash are both derived
        // from the canonical type, and the hash is computed once and cached.
        Objects.requireNonNull(type);
        this.type = JsonUtils.canonicalize(type);
        this.rawType = JsonUtils.getRawType(this.type);
        this.typeHash = this.type.hashCode();
    }

    @Override
	public final boolean equals(final Object other) {
        return ((other instanceof TypeToken)) && JsonUtils.typesEqual(this.type, ((TypeToken)other).type);
    }

    @Override
	public final int hashCode() {
        return this.typeHash;
    }

    @Override
	public final String toString() {
        return JsonUtils.typeToString(this.type);
    }
}
