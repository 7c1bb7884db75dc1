/*
 * Wraps an Advertiser so it can serve as an AdvertiserOption.
 */
package unnamed

class AdvertiserHolder(val advertiser: Advertiser) : AdvertiserOption
