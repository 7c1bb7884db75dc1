/*
 * Implements WildcardType with at most one lower bound and exactly one upper bound, each
 * canonicalized through JsonUtils. A "? super T" wildcard must have Object as its upper bound and
 * stores T as the lower bound. Otherwise the lower bound is null. Equality goes through
 * JsonUtils.typesEqual, so this type can match other WildcardType implementations.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

public final class WildcardTypeImpl implements WildcardType, Serializable {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // AgeRanges.checkArgument rejects more than one lower bound, and any upper-bound count
        // other than one.
        AgeRanges.checkArgument(lowerBounds.length <= 1);
        AgeRanges.checkArgument(upperBounds.length == 1);
        if (lowerBounds.length == 1) {
            Objects.requireNonNull(lowerBounds[0]);
            JsonUtils.checkNotPrimitive(lowerBounds[0]);
            AgeRanges.checkArgument(upperBounds[0] == Object.class);
            this.lowerBound = JsonUtils.canonicalize(lowerBounds[0]);
            this.upperBound = Object.class;
            return;
        }
        Objects.requireNonNull(upperBounds[0]);
        JsonUtils.checkNotPrimitive(upperBounds[0]);
        this.lowerBound = null;
        this.upperBound = JsonUtils.canonicalize(upperBounds[0]);
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof WildcardType) && JsonUtils.typesEqual(this, (WildcardType) other);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type bound = this.lowerBound;
        // With no lower bound, the static empty array from JsonUtils is returned instead of a new
        // one.
        return bound != null ? new Type[]{bound} : JsonUtils.EMPTY_TYPES;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        Type bound = this.lowerBound;
        // Since + binds tighter than ^, the result is (upper.hashCode() + 31) ^ seed. With no
        // lower bound the seed is 1, and with lower bound L it is L.hashCode() + 31.
        int seed = bound != null ? bound.hashCode() + 31 : 1;
        return this.upperBound.hashCode() + 31 ^ seed;
    }

    @Override
    public final String toString() {
        if (this.lowerBound != null) {
            return "? super " + JsonUtils.typeToString(this.lowerBound);
        }
        Type upper = this.upperBound;
        // An Object upper bound with no lower bound prints as a bare "?". For example, String
        // prints as "? extends" followed by JsonUtils' string form of String.
        if (upper == Object.class) {
            return "?";
        }
        return "? extends " + JsonUtils.typeToString(upper);
    }
}
