/*
 * Stateless class with one shared instance in its INSTANCE field.
 */
package unnamed;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
