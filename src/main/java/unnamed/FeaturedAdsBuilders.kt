/*
 * The campaign and adverts builders are both the property offered advert builder.
 */
package unnamed

typealias CampaignBuilder = PropertyOfferedAdvertBuilder

typealias AdvertsBuilder = PropertyOfferedAdvertBuilder
