/*
 * CountryViewState is another name for CountryActionButtonItem, the same type.
 */
package unnamed

typealias CountryViewState = CountryActionButtonItem
