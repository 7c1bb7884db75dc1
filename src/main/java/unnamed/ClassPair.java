/*
 * Pairs a value class with its serialization class, with value-based equality so a pair can serve
 * as a map or set key.
 */
package unnamed;

import java.util.Objects;

public final class ClassPair {
    public final Class valueClass;
    public final Class serializationClass;

    public ClassPair(Class valueClass, Class serializationClass) {
        this.valueClass = valueClass;
        this.serializationClass = serializationClass;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ClassPair)) {
            return false;
        }
        ClassPair pair = (ClassPair) other;
        // Both classes must match for two pairs to be equal.
        return pair.valueClass.equals(this.valueClass) && pair.serializationClass.equals(this.serializationClass);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, keeping the two consistent.
        return Objects.hash(new Object[]{this.valueClass, this.serializationClass});
    }

    @Override
    public final String toString() {
        // For example, String and Integer give "String with serialization type: Integer".
        return this.valueClass.getSimpleName() + " with serialization type: " + this.serializationClass.getSimpleName();
    }
}
