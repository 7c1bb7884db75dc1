/*
 * Holds advert info data and exposes it through the AdvertWrapper type.
 */
package unnamed

class AdvertInfoWrapper(val advertInfo: AdvertInfoData) : AdvertWrapper
