/*
 * Gives the fads CancelAutoTopUpBottomSheet class a shorter name in this package.
 */
package unnamed

typealias CancelAutoTopUpSheet = com.ralletix.ui.screen.fads.CancelAutoTopUpBottomSheet
