/*
 * PhotoData is another name for the profile photo model, ProfilePhoto.
 */
package unnamed

typealias PhotoData = com.ralletix.model.business.profile.ProfilePhoto
