/*
 * Wraps one SnackbarItem so it can be used as a ListElement.
 */
package unnamed

class ItemWrapper(val item: SnackbarItem) : ListElement
