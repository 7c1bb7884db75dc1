/*
 * Creates a DelegateLastClassLoader for a path, which searches that path before delegating to the
 * given parent loader.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaders {
    public static DelegateLastClassLoader createDelegateLoader(ClassLoader bootLoader, String path) {
        return new DelegateLastClassLoader(path, bootLoader);
    }

    public static void noOp() {}
}
