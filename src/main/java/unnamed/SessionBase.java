package unnamed;

/** Root of the payment error types (see PaymentError); it carries no state of its own. */
public abstract class SessionBase {}
