/*
 * UserService is another name for UserAdvertsRestService, the calls for advert photos, videos and
 * listings.
 */
package unnamed

typealias UserService = UserAdvertsRestService
