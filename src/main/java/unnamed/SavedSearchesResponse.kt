/*
 * Gives local names to the saved searches list response type and its item type.
 */
package unnamed

typealias SavedSearchesResponse = com.ralletix.model.business.SavedSearchesListResponse

typealias SavedSearchDto = com.ralletix.model.business.SavedSearch
