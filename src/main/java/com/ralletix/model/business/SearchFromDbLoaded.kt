/*
 * Carries a loaded DbSearch as a SearchFromDbResponse case.
 */
package com.ralletix.model.business

import unnamed.DbSearch

data class SearchFromDbLoaded(val search: DbSearch) : SearchFromDbResponse()
