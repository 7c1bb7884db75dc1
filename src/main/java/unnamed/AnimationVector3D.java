/*
 * Mutable three-component float vector addressed by index 0 to 2. Reading an index outside that
 * range gives 0, and writing one is ignored. Equality and hashing use all three components, and
 * newVector gives a zeroed vector of the same size.
 */
package unnamed;

public final class AnimationVector3D extends AnimationVector {
    public float v1;
    public float v2;
    public float v3;

    public AnimationVector3D(final float v1, final float v2, final float v3) {
        super();
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    @Override
    public final float get(final int index) {
        // Index 0 reads v1, 1 reads v2 and 2 reads v3. Any other index, negative ones included,
        // falls through to the final return of 0.
        if(index == 0) {
            return this.v1;
        }

        if(index == 1) {
            return this.v2;
        }

        if(index == 2) {
            return this.v3;
        }

        return 0f;
    }

    @Override
    public final int getSize() {
        return 3;
    }

    @Override
    public final AnimationVector newVector() {
        // Returns a fresh zeroed vector of the same size, not a copy of this one's values.
        return new AnimationVector3D(0f, 0f, 0f);
    }

    @Override
    public final void reset() {
        this.v1 = 0f;
        this.v2 = 0f;
        this.v3 = 0f;
    }

    @Override
    public final void set(final int index, final float value) {
        // The nested checks send index 0 to v1, 1 to v2 and 2 to v3. Any other index returns
        // without writing anything.
        if(index != 0) {
            if(index != 1) {
                if(index != 2) {
                    return;
                }

                this.v3 = value;
                return;
            }

            this.v2 = value;
            return;
        }

        this.v1 = value;
    }

    @Override
	public final boolean equals(final Object other) {
        if(!(other instanceof AnimationVector3D)) {
            return false;
        }

        if(((AnimationVector3D)other).v1 == this.v1 && ((AnimationVector3D)other).v2 == this.v2 && ((AnimationVector3D)other).v3 == this.v3) {
            return true;
        }

        return false;
    }

    @Override
	public final int hashCode() {
        // v1's hash is multiplied by 0x1F and passed with v2 and 0x1F to StringUtils2.combine.
        // v3's hash is then added without a multiplier.
        int hash = StringUtils2.combine(Float.hashCode(this.v1) * 0x1F, this.v2, 0x1F);
        return Float.hashCode(this.v3) + hash;
    }

    @Override
	public final String toString() {
        return "AnimationVector3D: v1 = " + this.v1 + ", v2 = " + this.v2 + ", v3 = " + this.v3;
    }
}
