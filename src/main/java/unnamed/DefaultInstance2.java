/*
 * Stateless DefaultInstanceType whose single shared INSTANCE is created when the class loads.
 */
package unnamed;

public final class DefaultInstance2 implements DefaultInstanceType {
    public static final DefaultInstance2 INSTANCE = new DefaultInstance2();
}
