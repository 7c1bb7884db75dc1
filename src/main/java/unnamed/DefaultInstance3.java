/*
 * Stateless DefaultTag singleton shared through its INSTANCE field.
 */
package unnamed;

public final class DefaultInstance3 implements DefaultTag {
    public static final DefaultInstance3 INSTANCE = new DefaultInstance3();
}
