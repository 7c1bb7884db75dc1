package unnamed;

/**
 * A single shared instance; the class adds nothing to OutcomeResult.
 */
public final class DefaultInstance4
extends OutcomeResult {
    public static final DefaultInstance4 INSTANCE = new DefaultInstance4();
}
