/*
 * A LoadResult that holds an AddressSelectionItem as its error.
 */
package unnamed

class ErrorResult5(val error: AddressSelectionItem) : LoadResult
