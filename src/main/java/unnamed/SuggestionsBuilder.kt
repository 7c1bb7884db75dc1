/*
 * Lets callers refer to AdvertFormViewModel by the name SuggestionsBuilder.
 */
package unnamed

typealias SuggestionsBuilder = AdvertFormViewModel
