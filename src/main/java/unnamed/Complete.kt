/*
 * Wraps a GoodsDeliveryServicesUpdateRequest result as a finished ChallengeEvent.
 */
package unnamed

data class Complete(val result: GoodsDeliveryServicesUpdateRequest): ChallengeEvent()
