/*
 * Two-component float vector addressed by index 0 and 1, with value equality and a zeroing reset
 * used through the FloatVector methods.
 */
package unnamed;

public final class FloatVector2D extends FloatVector {
    public float first;
    public float second;

    public FloatVector2D(float f, float f2) {
        super();
        this.first = f;
        this.second = f2;
    }

    @Override // unnamed.FloatVector
    public final float get(int i) {
        if (i == 0) {
            return this.first;
        }
        // Indices other than 0 and 1 read as 0.0 rather than throwing.
        if (i != 1) {
            return 0.0f;
        }
        return this.second;
    }

    @Override // unnamed.FloatVector
    public final int size() {
        return 2;
    }

    @Override // unnamed.FloatVector
    public final FloatVector newVector() {
        return new FloatVector2D(0.0f, 0.0f);
    }

    @Override // unnamed.FloatVector
    public final void reset() {
        this.first = 0.0f;
        this.second = 0.0f;
    }

    @Override // unnamed.FloatVector
    public final void set(int i, float f) {
        if (i == 0) {
            this.first = f;
        } else {
            // Writes to any other index are silently ignored.
            if (i != 1) {
                return;
            }
            this.second = f;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FloatVector2D)) {
            return false;
        }
        FloatVector2D floatVector2D = (FloatVector2D) obj;
        // The comparison uses ==, so a NaN component never matches, and both fields must be
        // exactly equal.
        return floatVector2D.first == this.first && floatVector2D.second == this.second;
    }

    @Override
    public final int hashCode() {
        // The hash combines as 31 * hash(first) + hash(second), so (1, 2) and (2, 1) hash
        // differently.
        return Float.hashCode(this.second) + (Float.hashCode(this.first) * 31);
    }

    @Override
    public final String toString() {
        return "AnimationVector2D: v1 = " + this.first + "" + this.second;
    }
}
