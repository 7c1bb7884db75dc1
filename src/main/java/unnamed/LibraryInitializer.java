/*
 * Loading this class runs StartupHelper.initialize through its static initializer.
 */
package unnamed;

public final class LibraryInitializer implements Initializer {
    static {
        StartupHelper.initialize();
    }
}
