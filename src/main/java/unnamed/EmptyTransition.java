/*
 * Provides a single shared instance of an empty PaymentMode subtype.
 */
package unnamed;

public final class EmptyTransition extends PaymentMode {
    public static final EmptyTransition INSTANCE = new EmptyTransition();
}
