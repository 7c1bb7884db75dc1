/*
 * Event that carries one piece of advert info data as its payload.
 */
package unnamed

class AdvertInfoEvent(val advertInfo: AdvertInfoData) : AdvertEvent
