/*
 * Makes the shared options sheet class usable under this package.
 */
package unnamed

typealias OptionsBottomSheet = com.ralletix.ui.OptionsBottomSheet
