/*
 * Gives the business model's AdvertPostedInfo a name in this package.
 */
package unnamed

typealias ConfirmationInfo = com.ralletix.model.business.AdvertPostedInfo
