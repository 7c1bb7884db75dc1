/*
 * SingletonBase subclass with one shared instance exposed as INSTANCE.
 */
package unnamed;

public final class NoOpSingleton extends SingletonBase {
    public static final NoOpSingleton INSTANCE = new NoOpSingleton();
}
