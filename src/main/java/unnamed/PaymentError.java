/*
 * Abstract SessionBase subclass that adds only a public no-argument constructor.
 */
package unnamed;

public abstract class PaymentError extends SessionBase {
    public PaymentError() {
    }
}
