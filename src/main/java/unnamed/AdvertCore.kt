/*
 * AdvertCore is another name for CampaignAdvert, not a separate type.
 */
package unnamed

typealias AdvertCore = com.ralletix.model.business.fads.CampaignAdvert
