/*
 * Member-less TypeDescriptor shared through the static INSTANCE field.
 */
package unnamed;

public final class NullSafeHolder
implements TypeDescriptor {
    public static final NullSafeHolder INSTANCE = new NullSafeHolder();
}
