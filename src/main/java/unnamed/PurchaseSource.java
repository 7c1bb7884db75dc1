/*
 * Event type for purchase sources that adds nothing to EventBase.
 */
package unnamed;

public interface PurchaseSource extends EventBase {
}
