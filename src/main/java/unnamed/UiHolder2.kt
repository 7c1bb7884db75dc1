/*
 * Wraps an AdvertsResponse as a UiHolderContract, adding no behaviour.
 */
package unnamed

class UiHolder2(val ui: AdvertsResponse) : UiHolderContract
