/*
 * Runs ShimLoader.load once, when the JVM first initializes this class, not each time an instance
 * is made.
 */
package unnamed;

public final class ShimInitializer implements Initializable {

    static {
        ShimLoader.load();
    }
}
