/*
 * Float mapper returning its input unchanged, NaN and infinities included.
 */
package unnamed;

public final class IdentityFloatMapper implements FloatMapper {

    @Override
    public float apply(float v) {
        return v;
    }
}
