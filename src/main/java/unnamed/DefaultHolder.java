/*
 * A memberless final class that exposes one shared instance through a static field.
 */
package unnamed;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
