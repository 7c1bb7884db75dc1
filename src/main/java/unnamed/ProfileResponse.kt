/*
 * Makes ProfileResponse a shorter name for the business model's ProfileRestResponse.
 */
package unnamed

typealias ProfileResponse = com.ralletix.model.business.profile.ProfileRestResponse
