/*
 * Stateless singleton OutcomeResult that also implements Marker3, exposed as INSTANCE.
 */
package unnamed;

public final class SharedInstanceHolder2 extends OutcomeResult implements Marker3 {
    public static final SharedInstanceHolder2 INSTANCE;
    static {
        INSTANCE = new SharedInstanceHolder2();
    }
}
