/*
 * OutcomeResult with no fields, exposed through a shared INSTANCE.
 */
package unnamed;

public final class EmptyHolder extends OutcomeResult {

    public EmptyHolder() {
        super();
    }

    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
