/*
 * Carries a single PurchaseSource value as an EventBase implementation.
 */
package unnamed

internal class EventWrapper2(
    val event: PurchaseSource
) : EventBase
