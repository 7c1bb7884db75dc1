/*
 * Declares local aliases for the pending-photos and post-advert shared view model classes.
 */
package unnamed

typealias ActionRequiredViewModel = com.ralletix.viewmodel.PendingPhotosViewModel

typealias ActionRequiredSharedViewModel = com.ralletix.viewmodel.PostAdvertSharedViewModel
